/*
 * Retrofit callback for SettingActivity's GIF list request. A response is stored on the activity
 * and a new GifLoadTask is started. A network failure logs the error and dismisses the activity's
 * progress dialog.
 */
package app.activity.listeners;

import android.util.Log;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.SettingActivity;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.beans.GIFbean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the GIF list. The response is handed to the activity's GifLoadTask.
 */
public class GifFetchCallback implements Callback<GIFbean> {
    public final SettingActivity activity;

    public GifFetchCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GIFbean> call, Response<GIFbean> response) {
        activity.gifResponse = response;
        // The task takes no arguments, so the response reaches it only through gifResponse, which
        // is set on the line before.
        activity.new GifLoadTask().execute();
    }

    @Override
    public void onFailure(Call<GIFbean> call, Throwable t) {
        Log.d("Server Response", "" + t.toString());
        activity.progressDialog.dismiss();
    }
}
