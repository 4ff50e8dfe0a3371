/*
 * Turns a battery-changed broadcast into the percentage text on a BGServiceActivity. It also
 * writes "Fully Charged" into the time text when the level reaches exactly 100.
 */
package app.activity.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.BGServiceActivity;

public class BatteryStateListener extends BroadcastReceiver {
    public final BGServiceActivity activity;

    public BatteryStateListener(BGServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // One-shot, like ViewServiceBatteryReceiver on the screen ChargeService opens.
        context.unregisterReceiver(this);
        // Missing extras read as -1. The level stays -1 unless the raw level is non-negative and
        // the scale is positive, so a bare intent shows "-1%". For example, 100 of 200 gives
        // 100*100/200 = 50. Integer division truncates, so 199 of 200 gives 99 and does not count
        // as full.
        int rawlevel = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        int level = -1;
        if (rawlevel >= 0 && scale > 0) {
            level = rawlevel * 100 / scale;
            // The time text is only touched at 100; below that it keeps whatever the activity last
            // wrote there.
            if (level == 100) {
                activity.batteryTimeText.setText("Fully Charged");
            }
        }
        activity.percentText.setText(level + "%");
    }
}
