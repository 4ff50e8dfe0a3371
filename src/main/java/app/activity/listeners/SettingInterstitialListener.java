/*
 * Interstitial ad listener for SettingActivity whose only action is finishing the activity when
 * the ad is dismissed. Load, failure, show and click events are ignored.
 */
package app.activity.listeners;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.SettingActivity;

public class SettingInterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    public final SettingActivity activity;

    public SettingInterstitialListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        activity.finish();
    }
}
