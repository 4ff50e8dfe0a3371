/*
 * A Runnable that asks the Mobile Ads SDK for an interstitial, using the unit id from resources.
 * It stores a loaded ad on Splash, where SplashCountdownTimer reads it once when it finishes.
 */
package e.app.ui.screens.splash.helpers;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Splash;

/**
 * Loads the splash interstitial with the given request; once loaded it is kept in
 * splash.interstitialAd for SplashCountdownTimer to show.
 */
public class AdRequestTask implements Runnable {
    public final Splash splash;
    public final AdRequest request;

    public AdRequestTask(Splash splash, AdRequest request) {
        this.splash = splash;
        this.request = request;
    }

    @Override
    public void run() {
        // Loading is asynchronous: run returns at once and onAdLoaded fires later. If that happens
        // after the timer has finished, the ad is stored but the timer never looks at it again.
        InterstitialAd.load(splash, splash.getString(R.string.admob_intrestial), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                splash.interstitialAd = interstitialAd;
            }
        });
    }
}
