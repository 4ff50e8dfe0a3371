// Stand-in for the Facebook Audience Network SDK (not served): a load error (the stand-in never fails).
package com.facebook.ads;

/**
 * Carries no error code or message here, unlike the SDK class.
 */
public class AdError {
}
