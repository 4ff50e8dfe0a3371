/*
 * Shows the app's start screen: two animated GIFs, a banner and an interstitial ad, and, when a
 * network is up, a strip of up to three other apps fetched from a remote list. onCreate wires
 * these up and starts LoadAppsTask, which runs loadAppList off the main thread, draws random
 * entries into randomApps and posts message 0 to uiHandler, which inflates the grid and hands
 * randomApps to AppListAdapter. The start button first asks for the storage permissions, then for
 * overlay permission, and only then opens ChargingActivity, either directly or from the
 * interstitial's dismissal callback. onRequestPermissionsResult checks overlay permission again
 * and launches the same way.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Splash;

import app.activity.listeners.PolicyClickListener;
import app.gif.prefs.GifPaths;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity {
    //Ad
    public AdView BannerAd;
    /**
     * Replaced on each setupAds run; when the ad path is taken, its dismissal listener is what
     * opens ChargingActivity.
     */
    public InterstitialAd myinterstitialAd;
    public static final int INITIAL_VALUE = 0;
    public ImageView chargingImage,bubbleImage;

    public String frontLinkUrl;
    @SuppressLint("NewApi")
    public String response;
    public String currentPackage;
    public Context hostContext;
    /**
     * Filled by loadAppList on the background thread, skipping this app's own package; entries are
     * only appended, so each LoadAppsTask run adds to what is already here.
     */
    public ArrayList<GifPaths> allApps=new ArrayList<GifPaths>();
    /**
     * Replaced in doInBackground with at most three entries drawn from allApps; uiHandler shows
     * the grid only when it is non-empty.
     */
    public ArrayList<GifPaths> randomApps=new ArrayList<GifPaths>();
    /**
     * Indexes into allApps that were already picked, used to keep the random picks distinct.
     */
    public ArrayList<Integer> shownIndexes;
    public RelativeLayout linkLayout;
    /**
     * Shared by all getView calls; each call points it at the current row's holder before using
     * it.
     */
    public AppViewHolder holder;
    public ImageButton startButton;
    //permissions
    public String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        //FB Ads
        setupAds();
        // Mopub Ads
        SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(getResources().getString(R.string.mopub_intrestial));
        // The configuration carries the interstitial ad unit id from resources; the completion
        // callback is empty, so nothing on this screen waits for it.
        configBuilder.withLogLevel(MoPubLog.LogLevel.INFO);
        MoPub.initializeSdk(this,
                configBuilder.build(),
                new SdkInitializationListener() {
                    @Override
                    public void onInitializationFinished() {

                    }
                });

        //front link
        try {
            linkLayout = (RelativeLayout) findViewById(R.id.link_layout);
        }catch (Exception e){

        }

        hostContext = this;
        // Online only when there is an active network that is connecting or connected, available
        // and connected; otherwise the app strip is hidden and no request is made.
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean isConnected = ((netInfo != null) && netInfo.isConnectedOrConnecting()
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected());
        if(isConnected){
            // The fetch runs off the main thread, and its result reaches the views only through
            // uiHandler.
            new LoadAppsTask().execute();
        }
        else{
            linkLayout.setVisibility(View.GONE);
        }
        startButton = (ImageButton) findViewById(R.id.btn_start);
        bubbleImage = findViewById(R.id.gif_bubble);
        chargingImage = findViewById(R.id.gif_image);
        Glide.with(this).asGif().load(R.drawable.bubble).into(bubbleImage);
        Glide.with(this).asGif().load(R.drawable.charging_main).into(chargingImage);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays true only if every entry of permissions is granted; the loop stops at the
                // first that is not.
                boolean hasallpermi = true;
                for (String permi : permissions) {
                    hasallpermi = ContextCompat.checkSelfPermission(StartActivity.this, permi) == PackageManager.PERMISSION_GRANTED;
                    if (!hasallpermi) {
                        break;
                    }
                }
                if (!hasallpermi) {
                    // Request code 101 is not read back; onRequestPermissionsResult reacts to any
                    // result by rechecking overlay permission.
                    ActivityCompat.requestPermissions(StartActivity.this, permissions, 101);

                }
                if (hasallpermi) {
                    // When overlay permission is missing, this tap only opens the system overlay
                    // settings page for this package and launches nothing.
                    if (!hasOverlayPermission(StartActivity.this)) {
                        Context context = getApplicationContext();
                        // The version check is repeated because canDrawOverlays exists only from
                        // API 23; below that hasOverlayPermission already returns true, so this
                        // branch is not reached there.
                        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context)) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + context.getPackageName()));
                            startActivityForResult(intent, 10);
                        }
                    } else {
                        // If an interstitial is ready it is shown and ChargingActivity opens from
                        // its dismissal callback; otherwise ChargingActivity opens at once.
                        if (myinterstitialAd.isAdLoaded()){
                            myinterstitialAd.show();
                        }
                        else{
                            Intent i=new Intent(getApplicationContext(),ChargingActivity.class);
                            startActivity(i);

                        }

                    }

                }
            }
        });
    }
    /**
     * Returns true below API 23, where overlay permission has no runtime check, and otherwise the
     * current Settings.canDrawOverlays answer.
     */
    public static Boolean hasOverlayPermission(AppCompatActivity activity) {
        boolean ret = true;
        Context ctx = activity.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 23)
            ret = Settings.canDrawOverlays(ctx);

        return ret;
    }
    /**
     * Builds a fresh banner into fb_banner_container and starts loading a fresh interstitial;
     * called from onCreate and again after each dismissed interstitial. The container is emptied
     * first so only the newest banner stays attached.
     */
    public final void setupAds() {
        //banner ads
        AudienceNetworkAds.initialize(this);
        if (BannerAd != null) {
            // A rerun replaces the banner and interstitial of the run before.
            BannerAd.destroy();
            myinterstitialAd.destroy();
        }
        BannerAd = new AdView(this, getResources().getString(R.string.fb_Banner), AdSize.BANNER_HEIGHT_50);
// Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.fb_banner_container);

// Add the ad view to your activity layout
        adContainer.removeAllViews();
        adContainer.addView(BannerAd);
        BannerAd.loadAd(BannerAd.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The surrounding layout is made visible only after a banner loads, so a failed
                // load leaves it as the layout defines it.
                RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativeadlayout);
                relativeLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());

        //intrestial
        myinterstitialAd=new InterstitialAd(this, getResources().getString(R.string.fb_Intrestial));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Deferred launch for the case where the start flow showed the ad instead of
                // opening ChargingActivity directly.
                Intent i=new Intent(getApplicationContext(),ChargingActivity.class);
                startActivity(i);
                // Runs setupAds again to load a new interstitial for the next tap. This also
                // builds a new banner in place of the old one.
                setupAds();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Loading is asynchronous; until it finishes, isAdLoaded is false and the start flow opens
        // ChargingActivity without the ad.
        myinterstitialAd.loadAd(myinterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

    }
    @Override
    public void onBackPressed() {
        // Back opens the exit screen and then finishes this activity together with those below it
        // in the task that share its affinity.
        startActivity(new Intent(getApplicationContext(), Activity_Exit.class));
        finishAffinity();

    }
    @Override
    public void onDestroy() {
        // BannerAd and myinterstitialAd are created together in setupAds, so a non-null banner
        // means there is also an interstitial to destroy.
        if (BannerAd != null) {
            // The ads are destroyed before the activity's own teardown.
            BannerAd.destroy();
            myinterstitialAd.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Launch here depends on overlay permission alone, whatever the request code or grant
        // results.
        if (hasOverlayPermission(StartActivity.this)) {
            if (myinterstitialAd.isAdLoaded()){
                myinterstitialAd.show();
            }
            else{
                startActivity(new Intent(getApplicationContext(), ChargingActivity.class));
            }

        }
    }
    //Front link
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if(randomApps.size()>0){
                    linkLayout.setVisibility(View.VISIBLE);
                    // Each message 0 appends a newly inflated strip to linkLayout rather than
                    // replacing an earlier one.
                    View editView = ((LayoutInflater) hostContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.try_front_link_layout, null);
                    linkLayout.addView(editView);

                    GridView bottomGrid = (GridView) editView.findViewById(R.id.bottom_gridview);
                    TextView viewMoreBtn = (TextView) editView.findViewById(R.id.ad_txt);
                    viewMoreBtn.setOnClickListener(new PolicyClickListener(StartActivity.this));
                    bottomGrid.setAdapter(new AppListAdapter(hostContext, R.layout.try_front_listitem, randomApps));
                }
            }
        }
    };
    // updating UI from Background Thread
    public class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... arg0) {
            try {
                loadAppList();
                if(allApps.size()>0){
                    Random randomGenerator = new Random();
                    randomApps=new ArrayList<GifPaths>(3);
                    shownIndexes = new ArrayList<Integer>(3);
                    int cnt = 0;
                    // pick up to three distinct apps at random
                    while (cnt < 3 && cnt < allApps.size()) {
                        int index = randomGenerator.nextInt(allApps.size());
                        // A repeated index is skipped without counting, so the loop draws again;
                        // each counted pass adds one new distinct index.
                        if ( shownIndexes.contains(index) ) {
                            continue;
                        }
                        else {
                            shownIndexes.add(index);
                        }
                        GifPaths randomApp = allApps.get(index);
                        randomApps.add(randomApp);
                        cnt = cnt + 1;
                    }
                }
                // Message 0 is sent even when allApps is empty; randomApps is then still the empty
                // list set at construction, and the handler shows nothing.
                uiHandler.sendMessage(uiHandler.obtainMessage(0));
            } catch (Exception e) {
                uiHandler.sendMessage(uiHandler.obtainMessage(99));
            }
            return null;
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
    /**
     * Posts this app's package name as the form field packagename to the URL from
     * Splash.stringToolsfrontlink, keeps the body in response, and parses it into allApps.
     */
    private void loadAppList() {
        DefaultHttpClient httpClient=new DefaultHttpClient();
        frontLinkUrl = Splash.stringToolsfrontlink();
        HttpPost httpPost=new HttpPost(frontLinkUrl);
        try {
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(3);
            nameValuePair.add(new BasicNameValuePair("packagename", hostContext.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
        }catch (UnsupportedEncodingException
                e3) {
            // If the form cannot be encoded, the method returns with allApps unchanged.
            return;
        }
        try {
            // A failed request leaves response as it was, and the JSON step below then works on
            // that earlier value.
            HttpResponse response1 = httpClient.execute(httpPost);
            this.response = EntityUtils.toString(response1.getEntity());
        } catch (Exception e2) {
            e2.toString();
        }
        try {
            Log.i("Response : ", response);
            // Expected shape: an object whose data array holds objects with AppName, PkgName and
            // AppIcon strings; a JSONException at any entry stops parsing but keeps the entries
            // already added.
            JSONObject jsonobj = new JSONObject(response);
            JSONArray dataObjArray=jsonobj.getJSONArray("data");
            for(int i=0;i<dataObjArray.length();i++){
                JSONObject jobj = dataObjArray.getJSONObject(i);
                String appnmae= jobj.getString("AppName");
                String pkgnmae = jobj.getString("PkgName");
                String appicon = jobj.getString("AppIcon");
                currentPackage = getApplicationContext().getPackageName().trim();
                // Entries with this app's own package name are dropped, so the strip does not list
                // this app.
                if(!pkgnmae.equals(currentPackage)) {
                    GifPaths gifPaths=new GifPaths();
                    gifPaths.appName=appnmae;
                    gifPaths.packageName=pkgnmae;
                    gifPaths.iconUrl=appicon;
                    allApps.add(gifPaths);
                }
            }
        } catch (JSONException e) {
        }
    }
    /**
     * Caches a row's views in the row's tag so recycled rows skip findViewById.
     */
    public static class AppViewHolder {
        public RelativeLayout card;
        public ImageView icon;
        public TextView name;
    }
    /**
     * Keeps a reference to the list passed in, which getView and the click listeners index by
     * position.
     */
    public class AppListAdapter extends ArrayAdapter<GifPaths> {
        public ArrayList<GifPaths> apps=new ArrayList<GifPaths>();
        public int layoutResId;
        public AppListAdapter(Context context, int layoutResourceId, ArrayList<GifPaths> objects) {
            super(context, layoutResourceId, objects);
            layoutResId = layoutResourceId;
            apps = objects;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when there is no recycled view; the holder is stored as its
            // tag and read back on reuse.
            if (convertView == null) {
                holder = new AppViewHolder();
                convertView = ((Activity) hostContext).getLayoutInflater().inflate(layoutResId, parent, false);
                holder.icon = (ImageView) convertView.findViewById(R.id.bottom_icon);
                holder.name = (TextView) convertView.findViewById(R.id.bottom_name);
                LinearLayout appLayout = (LinearLayout) convertView.findViewById(R.id.app_lay);
                holder.card = (RelativeLayout) convertView.findViewById(R.id.card_view);
                convertView.setTag(holder);
            } else {
                holder = (AppViewHolder) convertView.getTag();
            }
            // The icon loads from the iconUrl string the server sent; a new listener bound to this
            // position is attached on every bind, so a recycled row opens the app it now shows.
            final GifPaths currentApp = apps.get(position);
            //set the image
            Glide.with(StartActivity.this).load(currentApp.iconUrl).into(holder.icon);
            // set the name
            holder.name.setText(currentApp.appName);
            holder.name.setSelected(true);
            //set the click listener
            holder.card.setOnClickListener(new CardClickListener(position));
            return convertView;
        }
        /**
         * Captures the row position at bind time; the dialog title, message and store launch all
         * look the app up in apps by that position.
         */
        public class CardClickListener implements View.OnClickListener {
            private final int position;
            public CardClickListener(int position) {
                this.position = position;
            }
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(hostContext, R.style.CustomDialogTheme);
                builder.setTitle(apps.get(position).appName);
                builder.setMessage("Do you want to open " + apps.get(position).appName + " in Google Play Store?");
                builder.setPositiveButton("Yes", new StoreOpenListener());
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
            public class StoreOpenListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Tries the store app's market scheme first; if no activity handles it,
                        // falls back to the web store page for the same package id.
                        hostContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + apps.get(position).packageName)));
                    } catch (ActivityNotFoundException e) {
                        hostContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + apps.get(position).packageName)));
                        dialog.dismiss();
                    }
                }
            }
        }
    }
}
