/*
 * Robolectric tests of BGServiceActivity driven by sticky ACTION_BATTERY_CHANGED broadcasts sent
 * before the activity starts. One test follows the saved images, clock, date and full-charge
 * texts, then the buttons, and finally checks that the refresh timer is cancelled on destroy. The
 * other traces the percentage and time-to-full from level, scale and voltage, and the fallback
 * circle resource.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Service.ChargeService;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

import app.activity.listeners.BatteryStateListener;

@RunWith(RobolectricTestRunner.class)
public class BGServiceActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    /** Broadcasts a sticky battery state at 4 V (4 % an hour to the estimate), as the system does. */
    public static void battery(int level, int scale, int status) {
        // The broadcast is sticky, so a receiver registered later still gets this state at once. A
        // status of 2 equals BatteryManager.BATTERY_STATUS_CHARGING.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("scale", scale).putExtra("status", status).putExtra("voltage", 4000));
    }

    @Test
    public void showsSavedImagesClockDateFullChargeAndItsButtonsWork() throws Exception {
        // Writes the images the activity loads, so both image views receive drawables.
        ViewServiceActivityTest.saveImages(app);
        // Level equal to scale means 100 %, which selects the "Fully Charged" text.
        battery(100, 100, 2);
        ActivityController<BGServiceActivity> controller = Robolectric.buildActivity(BGServiceActivity.class).setup();
        BGServiceActivity activity = controller.get();

        // Glide loads off the main thread, so the test waits for both drawables rather than
        // asserting right away.
        Wait.until(() -> activity.serviceImage.getDrawable() != null && activity.circleImage.getDrawable() != null);
        assertEquals(2, ((GifDrawable) activity.circleImage.getDrawable()).getFrameCount());
        // The clock text is two digits, a newline and two digits, each padded with spaces.
        assertTrue(activity.analogText.getText().toString().matches("  \\d\\d \n \\d\\d"));
        // The expected date is built with the same pattern in the default locale.
        assertEquals(new SimpleDateFormat("EEE, MMM dd").format(new Date()), activity.dateText.getText().toString());
        assertEquals("100%", activity.percentText.getText().toString());
        assertEquals("Fully Charged", activity.batteryTimeText.getText().toString());
        // The ad container is shown on this screen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeadlayout).getVisibility());

        activity.settingImage.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Done both starts ChargeService and opens ViewServiceActivity; the test reads each from
        // its own queue.
        activity.doneChargeImage.performClick();
        assertEquals(ChargeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(ViewServiceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        // After destroy, scheduling on refreshTimer throws IllegalStateException, which only a
        // cancelled Timer does.
        assertThrows(IllegalStateException.class, () -> activity.refreshTimer.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
    }

    @Test
    public void percentAndTimeToFullComeFromLevelScaleAndVoltageAndCircleFallsBackToGif10() {
        // Level 100 of scale 200 is 50 %.
        battery(100, 200, 2);
        BGServiceActivity activity = Robolectric.buildActivity(BGServiceActivity.class).setup().get();
        // 50 % at 4 %/hour left: 12.5 hours.
        assertEquals("50%", activity.percentText.getText().toString());
        // With 50 % left at 4 % an hour the estimate is 12.5 hours, shown as 12 hours and 0.5*60 =
        // 30 minutes.
        assertEquals(" 12 hr   30 min", activity.batteryTimeText.getText().toString());
        // With no circle saved, the URI points at the bundled gif_10 resource.
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.drawable.gif_10, activity.circleUri);
        Wait.until(() -> activity.circleImage.getDrawable() instanceof GifDrawable);

        // An empty sticky intent replaces the battery state. Registering BatteryStateListener then
        // delivers it at once, and level and scale read -1, so the percentage becomes "-1%".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        activity.registerReceiver(new BatteryStateListener(activity), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        assertEquals("-1%", activity.percentText.getText().toString());
    }
}
