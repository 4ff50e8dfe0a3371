/*
 * Handles power connect and disconnect broadcasts. On each one it stores 1 (connected) or 0
 * (disconnected) under the "battery_photo_chargingonoff" key through PhotoGifPrefs, which is the
 * key name ChargingService reads. It then restarts the charging service through ChargeModeHelper,
 * so the service rebuilds its overlay from the new value.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.gif.prefs.PhotoGifPrefs;

import com.charge.mode.helper.ChargeModeHelper;

public class BrodcastService extends BroadcastReceiver {
    public PhotoGifPrefs prefHelper;

    @Override
    public void onReceive(Context context, Intent intent) {

        // A fresh PhotoGifPrefs is built on every broadcast, so no state carries over between
        // calls.
        prefHelper = new PhotoGifPrefs(context);
        if(intent.getAction().equals("android.intent.action.ACTION_POWER_CONNECTED")) {
            Log.d("DetectChargerPlugIn", "ACTION_POWER_CONNECTED: ");
            prefHelper.editor.putInt("battery_photo_chargingonoff", 1);
            // commit() writes synchronously, so the flag is saved before the service is restarted
            // below and reads it.
            prefHelper.editor.commit();
            // The stop flag is true only across stopChargingService and back to false before
            // startChargingService; keep this order.
            prefHelper.setStopService(true);
            ChargeModeHelper.stopChargingService(context);
            prefHelper.setStopService(false);
            ChargeModeHelper.startChargingService(context);
        }
        // Checked separately from the connect case; an action matches at most one of the two
        // branches.
        if(intent.getAction().equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
            Log.d("DetectChargerPlugIn", "ACTION_POWER_DISCONNECTED: ");
            prefHelper.editor.putInt("battery_photo_chargingonoff", 0);
            prefHelper.editor.commit();
            prefHelper.setStopService(true);
            ChargeModeHelper.stopChargingService(context);
            prefHelper.setStopService(false);
            ChargeModeHelper.startChargingService(context);
        }

    }
}
