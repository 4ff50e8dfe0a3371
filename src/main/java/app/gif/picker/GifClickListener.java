/*
 * Applies a tapped GIF from GifAdapter2: previews it on the charging activity, saves it as the
 * "gif" preference and restarts the charging service. The restart happens after the save, so the
 * new service start comes after the new value is stored.
 */
package app.gif.picker;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.charge.mode.helper.ChargeModeHelper;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.ChargingActivity;

import app.activity.listeners.ChargingBubbleClearer;

public class GifClickListener implements View.OnClickListener {

    public final GifAdapter2 adapter;
    public final int position;

    public GifClickListener(GifAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener must be a ChargingActivity, or this cast throws
        // ClassCastException.
        ChargingActivity activity = (ChargingActivity) adapter.listener;
        Glide.with(activity).asGif().load(adapter.items.get(position)).into(activity.previewImage);
        // The Handler is bound to the current thread's looper, and ChargingBubbleClearer runs on
        // it 5 seconds later.
        new Handler().postDelayed(new ChargingBubbleClearer(activity), 5000L);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("gif", adapter.items.get(position));
        editor.apply();
        // The stop flag is true only around the stop call and is cleared before the service is
        // started again.
        activity.preferenceHelper.setStopService(true);
        ChargeModeHelper.stopChargingService(activity);
        activity.preferenceHelper.setStopService(false);
        ChargeModeHelper.startChargingService(activity);
    }
}
