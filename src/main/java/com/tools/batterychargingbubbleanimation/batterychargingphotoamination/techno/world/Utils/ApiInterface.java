/*
 * Retrofit interface whose getGIF sends a GET request to the full URL it is given and converts the
 * response body into a GIFbean.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Utils;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.beans.GIFbean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiInterface {
    @GET
    Call<GIFbean> getGIF(@Url String url);
}
