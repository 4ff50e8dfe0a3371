/*
 * Drives the app from launch to main menu against a local content server. The server listens on
 * the port of Splash.stringToolsMainlink(). Splash is built from the package's launch intent, and
 * once its interstitialAd exists, six seconds of main-looper time let its countdown start the next
 * activity. That intent then builds StartActivity, whose images and links are awaited before the
 * decor view is drawn into a bitmap. The server is stopped in finally, even when a step fails.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.StartActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;

/**
 * The README's start command (not part of the test run): starts the content server of stubs/,
 * launches Splash as Android does, lets its countdown open the main menu, and saves that screen
 * as target/main-menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The URL must name a port explicitly, since URI.getPort() gives -1 when it does not.
        HttpServer server = ContentServer.start(URI.create(Splash.stringToolsMainlink()).getPort(), new File("stubs/content"));
        try {
            Context context = RuntimeEnvironment.getApplication();
            Splash splash = Robolectric.buildActivity(Splash.class,
                    context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
            Wait.until(() -> splash.interstitialAd != null);
            // SplashTest shows the menu intent appears between four and six seconds of looper
            // time, so six is enough.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            StartActivity menu = Robolectric.buildActivity(StartActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().visible().get();
            Wait.until(() -> menu.chargingImage.getDrawable() != null && menu.bubbleImage.getDrawable() != null
                    && menu.linkLayout.getChildCount() > 0);
            // A further second of real time lets late background work finish, and idle() then runs
            // whatever that work posted.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();

            View screen = menu.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative, so target/ must already exist under the working directory or
            // FileOutputStream throws.
            try (FileOutputStream out = new FileOutputStream("target/main-menu.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            assertNotNull(bitmap);
        } finally {
            server.stop(0);
        }
    }
}
