/*
 * Robolectric tests of ChargingActivity. The three grids fill from bundled assets copied into the
 * files dir. The overlay and photo switches exclude each other, stopping and starting their
 * services and writing preference flags. Reopening restores switches and checks from preferences
 * without touching services. The checks exclude each other in pairs while setting
 * ChargeModeHelper.mode. Tile taps save a path, restart the overlay and preview the choice for
 * five seconds.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.charge.mode.helper.ChargeModeHelper;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Service.ChargeService;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Service.ChargingService;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChargingActivityTest {

    /**
     * The default preferences hold the switch flags "b" and "bool", the check flags "check",
     * "b_check" and "bg_check", and the chosen paths.
     */
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    /**
     * A separate file whose "markall" is 1 while the overlay switch is on and 0 once the photo
     * switch takes over.
     */
    SharedPreferences photoGifPrefs = RuntimeEnvironment.getApplication().getSharedPreferences("battery_photo_gif_animation", 0);
    /**
     * ShadowApplication queues started and stopped service intents; each getNext call removes the
     * oldest one.
     */
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /**
     * setup takes the activity through create, start, resume and visible, so its views and
     * listeners are ready to click.
     */
    ChargingActivity open() {
        return Robolectric.buildActivity(ChargingActivity.class).setup().get();
    }

    static void assertService(Class<?> service, Intent intent) {
        assertEquals(service.getName(), intent.getComponent().getClassName());
    }

    /**
     * A restart shows as one stop followed by one start of the same service, matching
     * ChargeModeHelper's stop then start.
     */
    void assertRestarted(Class<?> service) {
        assertService(service, app.getNextStoppedService());
        assertService(service, app.getNextStartedService());
    }

    @After
    public void resetMode() {
        // mode is static, so it is reset to 0 after each test.
        ChargeModeHelper.mode = 0;
    }

    @Test
    public void gridsListTheBundledAssetsCopiedIntoFilesATileEach() throws Exception {
        ChargingActivity activity = open();
        String[] folders = {"Gif", "Bubble", "Background"};
        RecyclerView[] grids = {activity.gifList, activity.bubbleList, activity.bgList};
        for (int i = 0; i < 3; i++) {
            ((View) grids[i].getParent()).setVisibility(View.VISIBLE);
            shadowOf(Looper.getMainLooper()).idle();
            String[] names = activity.getAssets().list(folders[i]);
            // Each asset folder holds three files, and each becomes one tile.
            assertEquals(3, names.length);
            assertEquals(names.length, grids[i].getChildCount());
            for (int j = 0; j < names.length; j++) {
                // Each asset is copied byte for byte to the top of the files dir under its bare
                // name.
                File copy = new File(activity.getFilesDir(), names[j]);
                try (InputStream asset = activity.getAssets().open(folders[i] + "/" + names[j])) {
                    assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
                }
            }
        }
    }

    @Test
    public void overlaySwitchRestartsChargingServiceAndThePhotoSwitchExcludesIt() {
        ChargingActivity activity = open();
        // Turning the overlay on restarts ChargingService and writes b true and markall 1.
        activity.serviceSwitch.performClick();
        assertRestarted(ChargingService.class);
        assertTrue(prefs.getBoolean("b", false));
        assertEquals(1, photoGifPrefs.getInt("markall", -1));

        // The photo switch starts ChargeService with the foreground action and turns the overlay
        // switch off. It stops ChargingService, then writes b false, markall 0 and bool true.
        activity.photoServiceSwitch.performClick();
        Intent photoService = app.getNextStartedService();
        assertService(ChargeService.class, photoService);
        assertEquals("android.intent.action.ACTION_STARTFOREGROUND_ACTION", photoService.getAction());
        assertFalse(activity.serviceSwitch.isChecked());
        assertService(ChargingService.class, app.getNextStoppedService());
        // No start follows that stop, unlike a restart.
        assertNull(app.getNextStartedService());
        assertFalse(prefs.getBoolean("b", true));
        assertEquals(0, photoGifPrefs.getInt("markall", -1));
        assertTrue(prefs.getBoolean("bool", false));

        // Switching back restarts ChargingService, unchecks the photo switch and stops
        // ChargeService. The stop queue shows ChargingService stopped before ChargeService.
        activity.serviceSwitch.performClick();
        assertRestarted(ChargingService.class);
        assertFalse(activity.photoServiceSwitch.isChecked());
        assertService(ChargeService.class, app.getNextStoppedService());
        assertFalse(prefs.getBoolean("bool", true));
        assertEquals(1, photoGifPrefs.getInt("markall", -1));
    }

    @Test
    public void reopeningRestoresSwitchesAndChecksWithoutStartingAnything() {
        // Saved state: overlay on, bubble and background checks on, default check off, photo
        // switch never set.
        prefs.edit().putBoolean("b", true).putBoolean("b_check", true).putBoolean("bg_check", true).commit();
        ChargingActivity activity = open();
        assertTrue(activity.serviceSwitch.isChecked());
        assertFalse(activity.photoServiceSwitch.isChecked());
        assertTrue(activity.bubbleCheck.isChecked());
        assertFalse(activity.defaultCheck.isChecked());
        assertTrue(activity.bgCheck.isChecked());
        // Of the grids only the bubble one is visible, although bg_check also restores its check.
        assertEquals(View.VISIBLE, activity.bubbleRelative.getVisibility());
        assertEquals(View.GONE, activity.gifRelative.getVisibility());
        assertEquals(View.GONE, activity.bgRelative.getVisibility());
        // Restoring state starts and stops nothing, so opening the screen leaves the running
        // overlay alone.
        assertNull(app.getNextStartedService());
        assertNull(app.getNextStoppedService());
    }

    @Test
    public void checksExcludeEachOtherSaveTheirKeysAndSetTheMode() {
        ChargingActivity activity = open();
        // The default check sets mode 1 and writes check true.
        activity.defaultCheck.performClick();
        assertEquals(1, ChargeModeHelper.mode);
        assertTrue(prefs.getBoolean("check", false));
        // Bubble and default exclude each other. Bubble sets mode 3 and b_check, and clears the
        // default check and its key. Default then clears bubble the same way.
        activity.bubbleCheck.performClick();
        assertEquals(3, ChargeModeHelper.mode);
        assertFalse(activity.defaultCheck.isChecked());
        assertFalse(prefs.getBoolean("check", true));
        assertTrue(prefs.getBoolean("b_check", false));
        activity.defaultCheck.performClick();
        assertFalse(activity.bubbleCheck.isChecked());
        assertFalse(prefs.getBoolean("b_check", true));

        // Background and photo form the second pair: background sets mode 4 and bg_check, and
        // photo clears both and sets mode 2.
        activity.bgCheck.performClick();
        assertEquals(4, ChargeModeHelper.mode);
        assertTrue(prefs.getBoolean("bg_check", false));
        activity.photoCheck.performClick();
        assertEquals(2, ChargeModeHelper.mode);
        assertFalse(activity.bgCheck.isChecked());
        assertFalse(prefs.getBoolean("bg_check", true));
        activity.bgCheck.performClick();
        assertEquals(4, ChargeModeHelper.mode);
        assertFalse(activity.photoCheck.isChecked());
    }

    @Test
    public void tilesPreviewSaveAndRestartButtonsOpenSettingsAndClose() {
        ChargingActivity activity = open();
        // The default check shows the GIF grid, and idling lays out its tiles.
        activity.defaultCheck.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the second tile saves gifPaths[1] under "gif", restarts the overlay and starts a
        // GIF preview.
        activity.gifList.getChildAt(1).performClick();
        assertEquals(activity.gifPaths.get(1), prefs.getString("gif", ""));
        assertRestarted(ChargingService.class);
        Wait.until(() -> activity.previewImage.getDrawable() instanceof GifDrawable);
        // The preview lasts five seconds: still a GIF after 4900 ms, then an empty BitmapDrawable
        // after 100 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(activity.previewImage.getDrawable() instanceof GifDrawable);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap());

        activity.bubbleCheck.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A bubble tile saves its path under "gif_bubble" and restarts the overlay in the same
        // way.
        activity.bubbleList.getChildAt(2).performClick();
        assertEquals(activity.bubblePaths.get(2), prefs.getString("gif_bubble", ""));
        assertRestarted(ChargingService.class);
        Wait.until(() -> activity.previewImage.getDrawable() instanceof GifDrawable);

        activity.bgCheck.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A background tile saves its path under "background" and opens BGServiceActivity.
        activity.bgList.getChildAt(0).performClick();
        assertEquals(activity.bgPaths.get(0), prefs.getString("background", ""));
        assertEquals(BGServiceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Settings opens SpeechSettingActivity, and Back finishes this screen.
        activity.settingButton.performClick();
        assertEquals(SpeechSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
