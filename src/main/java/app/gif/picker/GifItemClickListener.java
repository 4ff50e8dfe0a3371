/*
 * Handles a tap on a GIF row in ChargingActivity. It plays the GIF in the preview and saves it
 * under "gif_bubble" in the default shared preferences. It then stops and restarts the charging
 * service through ChargeModeHelper. The adapter's listener must be a ChargingActivity or the cast
 * throws.
 */
package app.gif.picker;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.charge.mode.helper.ChargeModeHelper;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.ChargingActivity;

import app.activity.listeners.ChargingBitmapClearer;

public class GifItemClickListener implements View.OnClickListener {

    public final GifAdapter adapter;
    public final int position;

    public GifItemClickListener(GifAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        ChargingActivity activity = (ChargingActivity) adapter.listener;
        // asGif makes Glide decode the item as an animated GIF for the preview view.
        Glide.with(activity).asGif().load(this.adapter.items.get(this.position)).into(activity.previewImage);
        // clear the preview again after five seconds
        new Handler().postDelayed(new ChargingBitmapClearer(activity), 5000L);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("gif_bubble", this.adapter.items.get(this.position));
        // apply() makes the new value visible to readers in this process at once and writes it to
        // disk in the background.
        editor.apply();
        // The stop flag is true only around stopChargingService and is false again before
        // startChargingService, so the service is restarted after the new GIF is stored.
        activity.preferenceHelper.setStopService(true);
        ChargeModeHelper.stopChargingService(activity);
        activity.preferenceHelper.setStopService(false);
        ChargeModeHelper.startChargingService(activity);
    }
}
