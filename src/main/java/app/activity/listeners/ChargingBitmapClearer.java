/*
 * Runnable that sets ChargingActivity's preview image bitmap to null. GifItemClickListener posts
 * it after showing a GIF, so the preview empties again later.
 */
package app.activity.listeners;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.ChargingActivity;

public class ChargingBitmapClearer implements Runnable {
    public final ChargingActivity activity;

    public ChargingBitmapClearer(ChargingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.previewImage.setImageBitmap(null);
    }
}
