/*
 * Drives PhotoWaveActivity under Robolectric by saving preferences and a sticky battery broadcast,
 * then checking the photo, wave settings, clock, date, time-to-full and speech it shows. Every
 * test goes through open, which saves the speech flag, sends ACTION_BATTERY_CHANGED, runs setup,
 * drains the main looper and then destroys the activity. Assertions therefore read what is left
 * after destruction. savePhoto and any wave preferences must be written before open, because the
 * activity reads them during setup.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PhotoWaveActivityTest {
    /**
     * Each test gets a fresh directory, so crop.png never carries over into another test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();

    /** Saves a red PNG as the photo, under the file: address that the crop hands back and the app saves. */
    static void savePhoto(Application app, File file) throws Exception {
        // A 4 by 4 bitmap filled red keeps the file tiny. The quality value 100 has no effect
        // because PNG is lossless.
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Uri.fromFile stores a file: address rather than a bare path. commit writes it
        // synchronously, so it is in place before the activity reads it.
        app.getSharedPreferences("BatteryChargingPhoto", 0).edit()
                .putString("main_image_path", Uri.fromFile(file).toString()).commit();
    }

    PhotoWaveActivity open(int level, int scale, int status, boolean speech) {
        // commit rather than apply, so the flag is saved before setup reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("speech", speech).commit();
        // The broadcast is sticky, so the activity's battery registration receives it at once.
        // Level over scale gives the percent, status chooses charging or full, and 4000 mV is the
        // 4.0 V that the time-to-full examples divide by.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000));
        ActivityController<PhotoWaveActivity> controller = Robolectric.buildActivity(PhotoWaveActivity.class).setup();
        // Idling runs work posted during setup, such as delivering the sticky intent and loading
        // the photo, before destroy.
        shadowOf(Looper.getMainLooper()).idle();
        // Destroying here is what lets a test check afterwards that the battery receiver was
        // unregistered.
        controller.destroy();
        return controller.get();
    }

    /** The text is the time at the start or the end of the opening, whichever it fell in. */
    static void assertShown(String pattern, Date before, Date after, TextView view) {
        // The minute can change between before and after, so the text may match either one; the
        // message shows the actual text on failure.
        String text = view.getText().toString();
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        assertTrue(text, text.equals(format.format(before)) || text.equals(format.format(after)));
    }

    @Test
    public void showsSavedPhotoUnderSavedWaveWithClockDateAndTimeToFull() throws Exception {
        savePhoto(app, folder.newFile("crop.png"));
        // These values are expected back unchanged on waveHeader; the colors become its start and
        // close gradient colors.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("wave", 35).putInt("velocity", 12)
                .putInt("color_start", 0xFF112233).putInt("color_end", 0xFF445566).commit();
        Date before = new Date();
        PhotoWaveActivity activity = open(40, 80, BatteryManager.BATTERY_STATUS_CHARGING, true);
        Date after = new Date();

        assertNotNull(activity.photoView.getDrawable());
        assertEquals(35, activity.waveHeader.waveHeight);
        assertEquals(12, activity.waveHeader.velocity, 0);
        assertEquals(0xFF112233, activity.waveHeader.startColor);
        assertEquals(0xFF445566, activity.waveHeader.closeColor);
        // Level 40 of scale 80 gives a progress of 0.5.
        assertEquals(0.5f, activity.waveHeader.progress, 0);
        assertShown("  HH \n mm", before, after, activity.analogTimeText);
        assertShown("EEE, MMM dd", before, after, activity.dateText);
        // 50 % to go at 4.0 V: 50 / 4 = 12.5 hours.
        assertEquals(" 12 hr   30 min", activity.batteryTimeText.getText().toString());
        // Speech is on but the level is 50 %, so nothing is spoken; only a full battery is
        // announced.
        assertNull(shadowOf(activity.tts).getLastSpokenText());
        // No battery receiver remains after open destroyed the activity.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));
        // 36 000 000 ms is exactly 10 hours, with no days, minutes or seconds.
        assertEquals("0 days, 10 hr, 0 min, 0 sec", activity.formatDuration(new Date(0), new Date(36000000)));
        // 93 785 000 minus 1 000 is 93 784 000 ms, which is 86 400 000 (1 day) plus 7 200 000 (2
        // hr) plus 180 000 (3 min) plus 4 000 (4 sec).
        assertEquals("1 days, 2 hr, 3 min, 4 sec", activity.formatDuration(new Date(1000), new Date(93785000)));
    }

    @Test
    public void withoutSavedPhotoShowsDownloadPictureUnderDefaultWave() {
        PhotoWaveActivity activity = open(40, 80, BatteryManager.BATTERY_STATUS_CHARGING, false);
        // Even with no saved address, the photo view still ends up with a drawable.
        assertNotNull(activity.photoView.getDrawable());
        // With no wave preferences saved, the header uses height 20 and velocity 10.
        assertEquals(20, activity.waveHeader.waveHeight);
        assertEquals(10, activity.waveHeader.velocity, 0);
    }

    @Test
    public void fullChargeShowsFullyChargedAndSpeaksOnlyWhileChargingOrFullWithSpeechOn() {
        PhotoWaveActivity activity = open(100, 100, BatteryManager.BATTERY_STATUS_FULL, true);
        assertEquals("Fully Charged", activity.batteryTimeText.getText().toString());
        assertEquals("Your Phone is Fully Charged", shadowOf(activity.tts).getLastSpokenText());

        // 200 of 200 while charging counts as full, so the announcement is made again.
        activity = open(200, 200, BatteryManager.BATTERY_STATUS_CHARGING, true);
        assertEquals("Your Phone is Fully Charged", shadowOf(activity.tts).getLastSpokenText());
        // Full but discharging: nothing is spoken.
        activity = open(100, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, true);
        assertNull(shadowOf(activity.tts).getLastSpokenText());
        // Full with speech off: nothing is spoken.
        activity = open(100, 100, BatteryManager.BATTERY_STATUS_FULL, false);
        assertNull(shadowOf(activity.tts).getLastSpokenText());

        // Integer percent: 199 of 200 is 99 %, neither full nor spoken; 0.5 % to go at 4.0 V is 7.5 min.
        activity = open(199, 200, BatteryManager.BATTERY_STATUS_CHARGING, true);
        assertEquals(" 0 hr   7 min", activity.batteryTimeText.getText().toString());
        assertNull(shadowOf(activity.tts).getLastSpokenText());
    }
}
