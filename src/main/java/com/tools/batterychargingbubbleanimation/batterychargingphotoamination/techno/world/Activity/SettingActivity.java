/*
 * Lets the user pick an animated circle GIF, either from a server list when online or from files
 * saved on the device when offline. The connectivity receiver registered in onCreate chooses the
 * list on each broadcast. When offline, it fills a grid from the app's GIF folder. When online, it
 * shows a loading dialog and enqueues a Retrofit request with GifFetchCallback. GifLoadTask turns
 * the stored gifResponse into the online grid and closes that dialog. onGifSelected saves the
 * chosen path and position to the default preferences, may show a MoPub interstitial, and closes
 * the screen.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.mopub.mobileads.MoPubInterstitial;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Utils.ApiInterface;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.beans.CirclegifimageItem;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.beans.GIFbean;

import app.activity.listeners.GifFetchCallback;
import app.activity.listeners.SettingInterstitialListener;
import app.activity.listeners.SettingNativeAdListener;
import app.gif.network.ApiClient;
import app.gif.picker.CircleGifAdapter;
import app.gif.picker.CircleSelectAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SettingActivity extends AppCompatActivity implements CircleGifAdapter.CircleListener, CircleSelectAdapter.CircleSelectListener {
    public RecyclerView circleGifList, offlineGifList;
    public RelativeLayout adLayout;
    public CircleGifAdapter gifAdapter;
    public CircleSelectAdapter offlineAdapter;
    /**
     * Server response that GifLoadTask reads on its background thread; it must be set before that
     * task runs.
     */
    public Response<GIFbean> gifResponse;
    public ImageView backButton;
    /**
     * Loading dialog of the latest online fetch; GifLoadTask dismisses it once the list is built.
     */
    public AlertDialog progressDialog;
    public NativeAdLayout nativeAdLayout;
    public ConstraintLayout nativeAdContainer;

    public MoPubInterstitial interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Loaded up front so that it can be ready when onGifSelected checks isReady.
        interstitialAd = new MoPubInterstitial(this, getResources().getString(R.string.mopub_intrestial));
        interstitialAd.setInterstitialAdListener(new SettingInterstitialListener(SettingActivity.this));
        interstitialAd.load();

        circleGifList = (RecyclerView) this.findViewById(R.id.circle_gif_list);
        offlineGifList = (RecyclerView) this.findViewById(R.id.circle_gif_off_line);
        adLayout = (RelativeLayout) findViewById(R.id.ad_framelayout);
        backButton = (ImageView) findViewById(R.id.back);

        // Each connectivity broadcast chooses again between the online and offline lists.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Native Advance Ad
        AudienceNetworkAds.initialize(this);
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_Native_Small));
        NativeAdListener nativeAdListener = new SettingNativeAdListener(SettingActivity.this);

        // The load result goes to SettingNativeAdListener; nativeBannerAd stays in a field so that
        // onDestroy can destroy it.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Paths of the GIF files in the local folder, rebuilt on each offline broadcast and shown
     * through CircleSelectAdapter.
     */
    public List<String> offlineGifPaths = new ArrayList<String>();

    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            String reason = intent.getStringExtra(ConnectivityManager.EXTRA_REASON);
            boolean isFailover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);

            NetworkInfo currentNetworkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            NetworkInfo otherNetworkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);

            // The branch is chosen from the network info carried by the broadcast itself.
            if (!currentNetworkInfo.isConnected()) {
                circleGifList.setVisibility(View.GONE);
                offlineGifList.setVisibility(View.VISIBLE);

                try {
                    String path = getFilesDir() + File.separator + "GIF_Folder";
                    Log.d("Files", "Path: " + path);
                    File directory = new File(path);
                    // If the folder does not exist, listFiles returns null. The loop then throws
                    // after the list has been cleared, the catch swallows the error, and the empty
                    // list leads to the notice dialog below.
                    File[] files = directory.listFiles();
                    offlineGifPaths.clear();
                    for (int i = 0; i < files.length; i++) {
                        offlineGifPaths.add(files[i].getPath());
                        Log.d("Files", "FileName:" + files[i].getName() + files[i].getPath());
                    }


                    System.out.println("path>>>>>" + path);


                    offlineGifList.setLayoutManager(new GridLayoutManager(SettingActivity.this, 2));
                    offlineAdapter = new CircleSelectAdapter(SettingActivity.this, offlineGifPaths, SettingActivity.this);
                    offlineGifList.setAdapter(offlineAdapter);
                    offlineAdapter.notifyDataSetChanged();
                    adLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                // An empty folder or a failed listing shows a notice dialog that its OK button
                // closes.
                if (offlineGifPaths.size() == 0) {
                    try {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                        View alertView = getLayoutInflater().inflate(R.layout.alert_dialog, null);

                        RelativeLayout rl_alert = alertView.findViewById(R.id.r_layout);
                        ImageButton ok = (ImageButton) alertView.findViewById(R.id.btn_ok);

                        builder.setView(rl_alert);
                        final AlertDialog alertDialog = builder.create();
                        // A transparent window background lets only the inflated layout's own
                        // shape show.
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog.setView(alertView);

                        alertDialog.show();
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });
                    } catch (Exception ee) {
                    }
                }

            } else {
                circleGifList.setVisibility(View.VISIBLE);
                offlineGifList.setVisibility(View.GONE);
                if (circleGifList.getVisibility() == View.VISIBLE) {
                    // A new Retrofit is built on each online broadcast and also stored in
                    // ApiClient.retrofit. The path resolves against ApiClient.mainLink, and Gson
                    // turns the body into a GIFbean.
                    ApiInterface giffetch = (ApiClient.retrofit = new Retrofit.Builder().baseUrl(ApiClient.mainLink)
                            .addConverterFactory(GsonConverterFactory.create()).build()).create(ApiInterface.class);
                    Call<GIFbean> gifbeanCall = giffetch.getGIF("BatteryAnimation/circlegif.php");
                    final AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                    View alertView = getLayoutInflater().inflate(R.layout.progress_dialog, null);

                    RelativeLayout rl_progress = (RelativeLayout) alertView.findViewById(R.id.rl_progress);
                    ImageView img_loader = (ImageView) alertView.findViewById(R.id.img_progress);
                    RequestManager glideRequestManager = Glide.with(SettingActivity.this);
                    // Glide plays the bundled loader GIF inside the progress dialog.
                    glideRequestManager.asGif().load(R.drawable.loader).into(img_loader);

                    builder.setView(rl_progress);
                    // A later online broadcast's dialog takes the place of the one before.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    progressDialog = builder.create();
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.setView(alertView);
                    progressDialog.show();
                    // Enqueue runs the request off the main thread and hands the result to
                    // GifFetchCallback.
                    gifbeanCall.enqueue(new GifFetchCallback(SettingActivity.this));
                }
            }
        }
    };

    @Override
    public void onGifSelected(List<CirclegifimageItem> selectedGif, int position, String path) {

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(SettingActivity.this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("circle", path);
        editor.putInt("pos", position);
        editor.apply();

        Log.d("path>>:", "--" + path);

        gifAdapter.notifyDataSetChanged();
        // Even positions such as 0, 2 and 4 show the interstitial, but only if it has finished
        // loading. The screen closes either way.
        if (position % 2 == 0) {
            if (interstitialAd.isReady()) {
                interstitialAd.show();
            }
        }
        finish();
    }

    /**
     * A raw AsyncTask: doInBackground reads the response body off the main thread, then
     * onPostExecute builds the two-column grid on the main thread and closes the loading dialog.
     */
    public class GifLoadTask extends AsyncTask {
        public GIFbean gifBean;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            gifBean = gifResponse.body();
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);

            // Each run replaces gifAdapter, which onGifSelected refreshes after a pick.
            gifAdapter = new CircleGifAdapter(SettingActivity.this, gifBean.getCirclegifimage(), SettingActivity.this);
            circleGifList.setLayoutManager(new GridLayoutManager(SettingActivity.this, 2));
            circleGifList.setAdapter(gifAdapter);
            gifAdapter.notifyDataSetChanged();
            adLayout.setVisibility(View.VISIBLE);

            Log.d("Server Response", "" + gifBean.getCirclegifimage());

            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreate; the ads go with the screen.
        unregisterReceiver(connectivityReceiver);
        nativeBannerAd.destroy();
        interstitialAd.destroy();
    }


    public NativeBannerAd nativeBannerAd;

}
