/*
 * Checks WavesActivity end to end under Robolectric. A cropped photo is written first, then the
 * activity is built, and the frame holding mainImage is drawn into a bitmap so its pixels can be
 * tested. The test moves the two seek bars and touches the two colour bars. Each value must then
 * appear both in waveHeader and in the default shared preferences. Last, a click on
 * doneChargeButton must start ChargeService through the application and PhotoWaveActivity through
 * the activity.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Service.ChargeService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WavesActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsPhotoUnderWaveAndBarsSetAndSaveTheWaveAndDoneStartsServiceAndPhotoWave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The photo is written before the activity is built, so it already exists when setup()
        // runs onCreate and the later lifecycle steps.
        PhotoWaveActivityTest.savePhoto(app, folder.newFile("crop.png"));
        WavesActivity activity = Robolectric.buildActivity(WavesActivity.class).setup().get();
        // Drawing the parent rather than mainImage alone also captures whatever the frame draws
        // over or around the image.
        View frame = (View) activity.mainImage.getParent();
        Bitmap screen = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(screen));
        assertEquals(Color.RED, screen.getPixel(frame.getWidth() / 4, frame.getHeight() / 4));
        // getHeight() - 1 is the last pixel row. The test expects that row not to be red, while
        // the point a quarter of the way down is red.
        assertNotEquals(Color.RED, screen.getPixel(frame.getWidth() / 4, frame.getHeight() - 1));

        activity.lensek.setProgress(60);
        activity.talseek.setProgress(30);
        long now = SystemClock.uptimeMillis();
        activity.colorstart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 5, 0));
        activity.colorclose.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 5, 0));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(60, activity.waveHeader.waveHeight);
        assertEquals(60, prefs.getInt("wave", 0));
        // With a delta of 0, velocity is compared as a floating-point value and must be exactly
        // 30.
        assertEquals(30, activity.waveHeader.velocity, 0);
        assertEquals(30, prefs.getInt("velocity", 0));
        // The colours are read back from waveHeader rather than fixed, so the test only requires
        // that the header and the preferences agree.
        assertEquals(activity.waveHeader.startColor, prefs.getInt("color_start", 0));
        assertEquals(activity.waveHeader.closeColor, prefs.getInt("color_end", 0));

        activity.doneChargeButton.performClick();
        // getNextStartedService() gives null when nothing was started, so a missing start fails
        // here with a NullPointerException rather than an assertion message.
        assertEquals(ChargeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(PhotoWaveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
