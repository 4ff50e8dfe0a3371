// Stand-in for the MoPub SDK (not served): why a load failed (the stand-in never fails).
package com.mopub.mobileads;

/**
 * No constants here, unlike the SDK's enum of failure codes.
 */
public enum MoPubErrorCode {
}
