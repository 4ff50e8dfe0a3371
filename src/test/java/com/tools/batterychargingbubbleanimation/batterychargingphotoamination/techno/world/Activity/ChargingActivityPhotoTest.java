/*
 * Robolectric tests of ChargingActivity's photo mode. With storage granted, the photo check sets
 * mode 2 and opens a picker. It hands the picked file to UCrop, stores the crop in the cache,
 * saves its URI under main_image_path and then opens WavesActivity. Without a grant it requests
 * both storage permissions, and only a grant reported under request code 101 opens the picker.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.charge.mode.helper.ChargeModeHelper;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ChargingActivityPhotoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();
    String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @After
    public void resetMode() {
        // mode is static and outlives each test, so it is reset to 0 to stop one test's choice
        // leaking into the next.
        ChargeModeHelper.mode = 0;
    }

    @Test
    public void photoCheckPicksCropsSavesThePhotoAndOpensWaves() throws Exception {
        // Granting both permissions up front makes the click go straight to the picker.
        shadowOf(app).grantPermissions(storage);
        ChargingActivity activity = Robolectric.buildActivity(ChargingActivity.class).setup().get();
        activity.photoCheck.performClick();
        assertEquals(2, ChargeModeHelper.mode);
        // The pick intent is captured so the test can answer it as a picker would.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File picked = folder.newFile("picked.png");
        // Three known bytes let the test show the cropped file is a byte copy of the picked one.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // Returning the file URI as data makes the activity start UCrop for the result.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // Runs the real UCropActivity on that intent and forwards its result code and data, so
        // onActivityResult gets what UCrop produced.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The crop is written to CropImage.png in the cache dir.
        File cropped = new File(activity.getCacheDir(), "CropImage.png");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(cropped.toPath()));
        // The "BatteryChargingPhoto" preferences hold the crop's file URI as a string.
        assertEquals(Uri.fromFile(cropped).toString(),
                app.getSharedPreferences("BatteryChargingPhoto", 0).getString("main_image_path", null));
        assertEquals(WavesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoCheckAsksForStorageAndOnlyAGrantOpensThePicker() {
        // Without a grant, clicking the check asks for both permissions instead of opening the
        // picker.
        ChargingActivity activity = Robolectric.buildActivity(ChargingActivity.class).setup().get();
        activity.photoCheck.performClick();
        assertArrayEquals(storage, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Clears the started activities so only what the result callback starts is seen.
        shadowOf(activity).clearNextStartedActivities();

        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Both permissions denied: a toast appears and nothing is started.
        activity.onRequestPermissionsResult(101, storage, denied);
        assertEquals("Permission denied...!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 0 equals PERMISSION_GRANTED, so this is a full grant and the picker opens.
        activity.onRequestPermissionsResult(101, storage, new int[]{PackageManager.PERMISSION_GRANTED, 0});
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
