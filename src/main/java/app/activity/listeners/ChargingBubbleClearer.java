/*
 * Runnable that sets ChargingActivity's preview image bitmap to null when run. It touches a view,
 * so it must run on the UI thread.
 */
package app.activity.listeners;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.ChargingActivity;

public class ChargingBubbleClearer implements Runnable {
    public final ChargingActivity activity;

    public ChargingBubbleClearer(ChargingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.previewImage.setImageBitmap(null);
    }
}
