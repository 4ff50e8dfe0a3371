/*
 * Wraps the private "battery_photo_gif_animation" preferences file and keeps one editor for
 * writing its stop-service flag.
 */
package app.gif.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PhotoGifPrefs {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PhotoGifPrefs(Context context) {
        this.preferences = context.getSharedPreferences("battery_photo_gif_animation", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    public void setStopService(boolean stop) {
        editor.putBoolean("battery_photo_StopService", stop);
        // commit writes synchronously, so the flag is stored before the caller's next step.
        editor.commit();
    }
}
