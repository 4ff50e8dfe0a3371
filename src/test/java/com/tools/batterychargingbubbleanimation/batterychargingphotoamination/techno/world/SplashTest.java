/*
 * Checks that the manifest's launch intent opens Splash, and that Splash's countdown then starts
 * StartActivity and finishes itself. After the splash image and interstitialAd are ready, four
 * seconds of main-looper time must start nothing. Two more seconds, six in all, must start
 * StartActivity.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherShowsSplashThenItsCountdownOpensStartActivity() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();

        Wait.until(() -> splash.splashImage.getDrawable() != null && splash.interstitialAd != null);
        // idleFor advances the paused looper's clock and runs every task falling due, so the
        // delayed launch runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing() is true once finish() has been called on the activity.
        assertTrue(splash.isFinishing());
    }
}
