/*
 * Checks that SpeechSettingActivity's toggle starts from the saved "speech" flag and that a click
 * writes the flipped value back. It also checks that the ad slot holds a native ad view with a
 * call-to-action button, and that the back button finishes the screen.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeechSettingActivityTest {

    @Test
    public void showsAndSavesTheSpeechSwitchFillsTheNativeAdSlotAndBackCloses() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Committed before the build, so the toggle starts checked.
        preferences.edit().putBoolean("speech", true).commit();
        SpeechSettingActivity activity = Robolectric.buildActivity(SpeechSettingActivity.class).setup().get();
        assertTrue(activity.speechToggle.isChecked());

        activity.speechToggle.performClick();
        // The default here is true, so a false result can only come from the click's write.
        assertFalse(preferences.getBoolean("speech", true));

        assertSame(activity.adContainer, activity.adLayout.getChildAt(0));
        assertNotNull(activity.adContainer.findViewById(R.id.native_ad_call_to_action));
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
