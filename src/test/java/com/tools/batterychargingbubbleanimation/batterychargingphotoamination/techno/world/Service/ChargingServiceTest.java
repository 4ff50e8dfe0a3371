/*
 * Tests the overlay window ChargingService adds and what it shows across charger events. copy()
 * moves assets into the files directory, and their paths are stored in the default preferences as
 * the two picks. ChargeModeHelper.mode then chooses between those picks. plug() follows the
 * restart each broadcast asks for: it checks a stop and a start of ChargingService, destroys the
 * old controller, and builds a new service from the start intent. That new service must have
 * exactly one window, bubbleLayout itself. A flag in the battery_photo_gif_animation preferences
 * must read 1 after a connect and 0 after a disconnect.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.charge.mode.helper.ChargeModeHelper;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChargingServiceTest {

    Application context = RuntimeEnvironment.getApplication();
    ShadowApplication app = shadowOf(context);
    SharedPreferences photoGifPrefs = context.getSharedPreferences("battery_photo_gif_animation", 0);

    String copy(String asset) throws Exception {
        // Only the last path segment is kept, so Gif/gif_red_circle.gif becomes gif_red_circle.gif
        // in the files directory. Files.copy throws FileAlreadyExistsException when that file
        // already exists, so copying the same asset twice fails.
        File file = new File(context.getFilesDir(), new File(asset).getName());
        try (InputStream in = context.getAssets().open(asset)) {
            Files.copy(in, file.toPath());
        }
        return file.getPath();
    }

    static List<View> windows(ChargingService service) {
        // The cast holds only while windowManager is backed by the shadowed WindowManagerImpl.
        // getViews() lists the views added to it and not yet removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
    }

    /** Sends a plug event, then follows the stop and start it asks for: the old service ends, a new one starts. */
    ServiceController<ChargingService> plug(String action, ServiceController<ChargingService> old) {
        context.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChargingService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        Intent start = app.getNextStartedService();
        assertEquals(ChargingService.class.getName(), start.getComponent().getClassName());
        // The old service is destroyed before the new one is built, so its own window list can be
        // checked empty.
        old.destroy();
        assertTrue(windows(old.get()).isEmpty());
        ServiceController<ChargingService> service = Robolectric.buildService(ChargingService.class, start).create().startCommand(0, 1);
        assertEquals(1, windows(service.get()).size());
        assertSame(service.get().bubbleLayout, windows(service.get()).get(0));
        return service;
    }

    @After
    public void resetMode() {
        ChargeModeHelper.mode = 0;
    }

    @Test
    public void plugInShowsTheChosenGifUnplugAnEmptyWindowDestroyRemovesIt() throws Exception {
        // a still image as the bubble pick tells the two picks apart
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("gif", copy("Gif/gif_red_circle.gif")).putString("gif_bubble", copy("Background/bg_teal.png")).commit();
        ChargeModeHelper.mode = 1;
        ServiceController<ChargingService> service = Robolectric.buildService(ChargingService.class).create().startCommand(0, 1);
        assertEquals(0, service.get().bubbleLayout.getChildCount());
        // A second start command, with startId 2, must not add a second window.
        assertEquals(1, windows(service.startCommand(0, 2).get()).size());

        service = plug(Intent.ACTION_POWER_CONNECTED, service);
        // The default of -1 tells a missing flag apart from a stored 0.
        assertEquals(1, photoGifPrefs.getInt("battery_photo_chargingonoff", -1));
        ImageView gif = (ImageView) service.get().bubbleLayout.getChildAt(0);
        // Glide decodes the image off the main thread, so Wait keeps idling the looper until the
        // drawable arrives.
        Wait.until(() -> gif.getDrawable() instanceof GifDrawable);

        ChargeModeHelper.mode = 3;
        service = plug(Intent.ACTION_POWER_CONNECTED, service);
        ImageView bubble = (ImageView) service.get().bubbleLayout.getChildAt(0);
        Wait.until(() -> bubble.getDrawable() instanceof BitmapDrawable);

        service = plug(Intent.ACTION_POWER_DISCONNECTED, service);
        assertEquals(0, photoGifPrefs.getInt("battery_photo_chargingonoff", -1));
        assertEquals(0, service.get().bubbleLayout.getChildCount());
        service.destroy();
        assertTrue(windows(service.get()).isEmpty());
    }
}
