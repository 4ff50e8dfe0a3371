/*
 * Holds the chosen charging mode in a static field and stops or starts ChargingService with plain
 * intents. A restart is therefore one stop followed by one start.
 */
package com.charge.mode.helper;

import android.content.Context;
import android.content.Intent;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Service.ChargingService;

/**
 * The charging mode ChargingActivity's checks choose, and the stop and start of ChargingService
 * by which the overlay takes up a new choice. Callers commit the stop flag as true before
 * stopChargingService and as false before startChargingService.
 */
public class ChargeModeHelper {
    /**
     * 1 gif, 2 photo, 3 bubble, 4 background.
     */
    public static int mode;

    /**
     * Context.stopService on a service that is not running just returns false, so this has no
     * effect when the overlay is off.
     */
    public static void stopChargingService(Context context) {
        context.stopService(new Intent(context, ChargingService.class));
    }

    public static void startChargingService(Context context) {
        context.startService(new Intent(context, ChargingService.class));
    }
}
