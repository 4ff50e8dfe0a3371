/*
 * Reads battery extras for ViewServiceActivity and writes the percentage to its percent text. At
 * exactly 100 it also sets the time text to "Fully Charged". It unregisters itself on the first
 * broadcast, so each registration gives one update.
 */
package app.activity.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.ViewServiceActivity;

public class ViewServiceBatteryReceiver extends BroadcastReceiver {
    public final ViewServiceActivity activity;

    public ViewServiceBatteryReceiver(ViewServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // After this call no further broadcasts reach this instance; a fresh registration is
        // needed for another reading.
        context.unregisterReceiver(this);
        int rawlevel = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        int level = -1;
        int status = intent.getIntExtra("status", -1);
        // Example: level 30 and scale 100 give 30 * 100 / 100 = 30 and show "30%". Missing extras
        // leave -1, so the text reads "-1%".
        if (rawlevel >= 0 && scale > 0) {
            level = rawlevel * 100 / scale;

            if (level == 100) {
                activity.batteryTimeText.setText("Fully Charged");
                ////Battery Full
            }
        }
        Log.e("-- " + level, "battery ");
        activity.percentText.setText(level+"%");


    }
}
