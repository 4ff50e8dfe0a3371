/*
 * Exposes the main link, read from Splash once when this class is loaded, and a Retrofit field
 * that starts as null.
 */
package app.gif.network;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Splash;

import retrofit2.Retrofit;

public class ApiClient {
    public static final String mainLink = Splash.stringToolsMainlink();
    public static Retrofit retrofit = null;
}
