/*
 * Tests which screen ChargeService opens on a charger event, with ChargeModeHelper.mode set before
 * each plug. plug() broadcasts the event and idles the main looper so the receiver runs. It then
 * passes the service intent the receiver started to onStartCommand and reports the class of the
 * activity started next, or null. The static mode is reset after each test so it does not carry
 * into other tests in the same JVM.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.charge.mode.helper.ChargeModeHelper;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.PhotoWaveActivity;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.ViewServiceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChargeServiceTest {
    Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetMode() {
        ChargeModeHelper.mode = 0;
    }

    /** Sends a plug event and hands the service the intent its DetectChargerPlugIn sends; returns what opened. */
    String plug(ChargeService service, String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        // If the receiver started no service, getNextStartedService() gives null and
        // onStartCommand receives a null intent.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void connectOpensTheChosenModesScreenOncePerConnect() {
        ChargeService service = Robolectric.buildService(ChargeService.class).create().get();
        ChargeModeHelper.mode = 2;
        assertEquals(PhotoWaveActivity.class.getName(), plug(service, Intent.ACTION_POWER_CONNECTED));
        // After a connect has opened its screen nothing else is queued, so one connect gives
        // exactly one launch.
        assertNull(shadowOf(app).getNextStartedActivity());
        ChargeModeHelper.mode = 4;
        assertEquals(ViewServiceActivity.class.getName(), plug(service, Intent.ACTION_POWER_CONNECTED));

        // Another mode leaves the launch pending; a disconnect then still opens nothing.
        ChargeModeHelper.mode = 1;
        assertNull(plug(service, Intent.ACTION_POWER_CONNECTED));
        ChargeModeHelper.mode = 2;
        assertNull(plug(service, Intent.ACTION_POWER_DISCONNECTED));
    }
}
