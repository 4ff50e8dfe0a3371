/*
 * Forwards power connect and disconnect broadcasts to ChargeService as start commands. Each
 * command carries "ACTION_POWER_CONNECTED" or "ACTION_POWER_DISCONNECTED" in the "stringdata"
 * extra, which ChargeService.onStartCommand matches case-insensitively to set its launch flags.
 * startService creates ChargeService first if it is not running, so its onCreate runs before that
 * command is handled.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class DetectChargerPlugIn extends BroadcastReceiver {
    @SuppressLint("LongLogTag")
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("android.intent.action.ACTION_POWER_CONNECTED")) {
            Log.d("DetectChargerPlugIn", "ACTION_POWER_CONNECTED: ");
            Intent intent2 = new Intent(context, ChargeService.class);
            intent2.putExtra("stringdata", "ACTION_POWER_CONNECTED");
            context.startService(intent2);
        }
        if(intent.getAction().equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
            Log.d("DetectChargerPlugIn", "ACTION_POWER_DISCONNECTED: ");
            Intent intent2 = new Intent(context, ChargeService.class);
            intent2.putExtra("stringdata", "ACTION_POWER_DISCONNECTED");
            context.startService(intent2);
        }
    }
}
