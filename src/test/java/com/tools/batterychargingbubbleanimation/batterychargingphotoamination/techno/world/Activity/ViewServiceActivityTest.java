/*
 * Checks that ViewServiceActivity shows the saved background and circle images, the clock, date,
 * percent and time-to-full, and that it stops its timer on destroy. Battery state comes from
 * BGServiceActivityTest.battery, whose arguments are used here as level, scale and status
 * (BatteryManager codes 2 charging, 3 discharging, 5 full). The second test checks that "Your
 * Phone is Fully Charged" is spoken only when the level is full, charging or full status is
 * reported, and speech is on. saveImages is public static and must run before setup, so both paths
 * exist when the activity reads them.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import static com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.BGServiceActivityTest.battery;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.TimerTask;

import app.activity.listeners.ViewServiceBatteryReceiver;

@RunWith(RobolectricTestRunner.class)
public class ViewServiceActivityTest {

    /** Saves a bundled background and a two-frame GIF (gif_10 has one) as "background" and "circle". */
    public static void saveImages(Context context) throws Exception {
        File background = new File(context.getFilesDir(), "bg.png");
        // The bundled asset is copied into filesDir, so the saved preference holds a plain file
        // path.
        Files.copy(context.getAssets().open("Background/bg_teal.png"), background.toPath());
        File circle = new File(context.getFilesDir(), "circle.gif");
        // These bytes are written as circle.gif; their frame count is checked after loading.
        Files.write(circle.toPath(), Base64.getDecoder().decode(
                "R0lGODlhAQABAIAAAAAAAP///yH5BAAKAAAALAAAAAABAAEAAAICRAEAIfkEAAoAAAAsAAAAAAEAAQAAAgJEAQA7"));
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("background", background.getPath()).putString("circle", circle.getPath()).commit();
    }

    @Test
    public void showsSavedImagesClockDateTimeToFullAndPercent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        saveImages(context);
        battery(100, 200, 2);
        ActivityController<ViewServiceActivity> controller = Robolectric.buildActivity(ViewServiceActivity.class).setup();
        ViewServiceActivity activity = controller.get();

        // Both images load asynchronously, so the assertions wait until both are set.
        Wait.until(() -> activity.backimage.getDrawable() != null && activity.circleimage.getDrawable() != null);
        assertEquals(2, ((GifDrawable) activity.circleimage.getDrawable()).getFrameCount());
        // The clock text is two digits, a newline, then two digits, with the same spacing as
        // PhotoWaveActivity.
        assertTrue(activity.analogText.getText().toString().matches("  \\d\\d \n \\d\\d"));
        assertEquals(new SimpleDateFormat("EEE, MMM dd").format(new Date()), activity.dateText.getText().toString());
        // 100 of 200 shows as 50%.
        assertEquals("50%", activity.percentText.getText().toString());
        assertEquals(" 12 hr   30 min", activity.batteryTimeText.getText().toString());
        controller.destroy();
        // The timer was cancelled on destroy, so java.util.Timer rejects any new task with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> activity.updateTimer.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
    }

    @Test
    public void opensAtFullChargeSpeakingOnlyWhileChargingOrFullAndCircleFallsBackToGif10() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putBoolean("speech", true).commit();
        battery(100, 100, 2);
        ViewServiceActivity activity = Robolectric.buildActivity(ViewServiceActivity.class).setup().get();
        assertEquals("Your Phone is Fully Charged", shadowOf(activity.tts).getLastSpokenText());
        assertEquals("100%", activity.percentText.getText().toString());
        assertEquals("Fully Charged", activity.batteryTimeText.getText().toString());
        Wait.until(() -> activity.circleimage.getDrawable() != null);
        // No circle path is saved, so the single-frame gif_10 is shown.
        assertEquals(1, ((GifDrawable) activity.circleimage.getDrawable()).getFrameCount());

        shadowOf(activity.tts).clearLastSpokenText();
        // Full level while discharging, then 99 % while charging: neither is announced.
        battery(100, 100, 3);
        battery(99, 100, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity.tts).getLastSpokenText());
        // 200 of 200 with full status is announced.
        battery(200, 200, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your Phone is Fully Charged", shadowOf(activity.tts).getLastSpokenText());
        shadowOf(activity.tts).clearLastSpokenText();
        // With speech off, even a full, charging battery stays silent.
        preferences.edit().putBoolean("speech", false).commit();
        battery(100, 100, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity.tts).getLastSpokenText());

        // An intent without extras, read by a receiver bound to this activity, shows as -1%.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        activity.registerReceiver(new ViewServiceBatteryReceiver(activity), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        assertEquals("-1%", activity.percentText.getText().toString());
    }
}
