/*
 * Handles a tap on a background row. It opens BGServiceActivity and saves the tapped item's string
 * under "background" in the default shared preferences. The adapter's listener is cast to
 * ChargingActivity, so any other listener type throws ClassCastException.
 */
package app.gif.picker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.BGServiceActivity;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.ChargingActivity;

public class BackgroundItemClickListener implements View.OnClickListener {

    public final BackgroundAdapter adapter;
    public final int position;

    public BackgroundItemClickListener(BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The activity is reached only through the adapter's listener field, which must hold a
        // ChargingActivity.
        ChargingActivity activity = (ChargingActivity) adapter.listener;
        activity.startActivity(new Intent(activity.getApplicationContext(), BGServiceActivity.class));
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("background", this.adapter.items.get(this.position));
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
