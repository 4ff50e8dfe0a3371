/*
 * Callback for the Mobile Ads initialization started by Splash. On completion it writes one debug
 * line under the tag "Splash".
 */
package e.app.ui.screens.splash.helpers;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Splash;

/**
 * Told when the ads SDK that Splash starts is ready; it only logs this.
 */
public class InitializationListener implements OnInitializationCompleteListener {
    public final Splash splash;

    public InitializationListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // The line is written whatever the status reports, so it does not show that every adapter
        // started.
        Log.d("Splash", "ads SDK initialized");
    }
}
