// Stand-in for the Google Mobile Ads SDK (not served): what the start-up reports (nothing to tell here).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
