// Stand-in for the Facebook Audience Network SDK (not served): the SDK start-up, which has nothing to do here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
