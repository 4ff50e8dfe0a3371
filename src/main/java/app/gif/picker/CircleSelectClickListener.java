/*
 * Handles a tap on a CircleSelectAdapter row. It saves that row's string as the "circle"
 * preference, refreshes the setting activity's offlineAdapter so its rows rebind against the new
 * value, and closes the activity.
 */
package app.gif.picker;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.SettingActivity;

public class CircleSelectClickListener implements View.OnClickListener {

    public final CircleSelectAdapter adapter;
    public final int position;

    public CircleSelectClickListener(CircleSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener must be a SettingActivity, or this cast throws
        // ClassCastException.
        SettingActivity activity = (SettingActivity) adapter.listener;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("circle", adapter.items.get(position));
        // apply updates the in-memory preferences at once, so the rebind triggered next already
        // reads the new value.
        editor.apply();
        activity.offlineAdapter.notifyDataSetChanged();
        activity.finish();
    }
}
