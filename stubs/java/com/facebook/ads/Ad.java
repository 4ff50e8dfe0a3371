// Stand-in for the Facebook Audience Network SDK (not served): what every ad is to its listeners.
package com.facebook.ads;

/**
 * Declares no methods here, unlike the SDK's interface.
 */
public interface Ad {
}
