/*
 * Reads battery extras for PhotoWaveActivity and turns level and scale into a percentage. Only at
 * exactly 100 does it set the activity's time text to "Fully Charged". The receiver unregisters
 * itself on its first broadcast, so each registration yields one reading.
 */
package app.activity.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.PhotoWaveActivity;

public class BatteryLevelReceiver extends BroadcastReceiver {
    public final PhotoWaveActivity activity;

    public BatteryLevelReceiver(PhotoWaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Unregistering first means later broadcasts never reach this instance; a new one must be
        // registered to read the battery again.
        context.unregisterReceiver(this);
        int rawlevel = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        int level = -1;
        int status = intent.getIntExtra("status", -1);
        // Missing extras stay at -1, which leaves level at -1 for the log. Example: level 45 and
        // scale 50 give 45 * 100 / 50 = 90.
        if (rawlevel >= 0 && scale > 0) {
            level = rawlevel * 100 / scale;

            if (level == 100) {
                activity.batteryTimeText.setText("Fully Charged");
                ////Battery Full
            }
        }
        Log.e("-- " + level, "battery ");

    }
}
