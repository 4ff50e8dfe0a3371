/*
 * A CountDownTimer whose only work is in onFinish. At that point it looks once at
 * splash.interstitialAd, which AdRequestTask fills. It then either opens StartActivity directly or
 * leaves that to the ad's dismissal callback.
 */
package e.app.ui.screens.splash.helpers;

import android.content.Intent;
import android.os.CountDownTimer;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.StartActivity;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Splash;

/**
 * Keeps the splash screen up for its time, then shows the interstitial if one was loaded and opens
 * StartActivity once it is dismissed (at once when there is none), closing Splash.
 */
public class SplashCountdownTimer extends CountDownTimer {
    public final Splash splash;

    public SplashCountdownTimer(Splash splash, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.splash = splash;
    }

    /**
     * Ticks are ignored; the interval only sets how often this empty method runs.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The ad is checked only here, so an ad that loads after the countdown ends is never
        // shown.
        if (splash.interstitialAd == null) {
            openStart();
            return;
        }
        // The callback is set before show so the dismissal is caught. Splash stays until the user
        // closes the ad, and only then is StartActivity opened.
        splash.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                openStart();
            }
        });
        splash.interstitialAd.show(splash);
    }

    public void openStart() {
        splash.startActivity(new Intent(splash, StartActivity.class));
        // Finishing Splash removes it from the back stack, so Back from StartActivity does not
        // return to it.
        splash.finish();
    }
}
