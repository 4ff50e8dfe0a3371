package com.charge.mode.helper;

import android.content.Context;
import android.content.Intent;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Service.ChargingService;

/**
 * The charging mode ChargingActivity's checks choose, and the stop and start of ChargingService
 * by which the overlay takes up a new choice. Callers commit the stop flag as true before
 * applyChargeMode and as false before resetChargeMode.
 */
public class ChargeModeHelper {
    /**
     * 1 gif, 2 photo, 3 bubble, 4 background.
     */
    public static int mode;

    public static void applyChargeMode(Context context) {
        context.stopService(new Intent(context, ChargingService.class));
    }

    public static void resetChargeMode(Context context) {
        context.startService(new Intent(context, ChargingService.class));
    }
}
