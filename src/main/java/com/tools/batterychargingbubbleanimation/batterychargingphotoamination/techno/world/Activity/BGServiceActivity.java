/*
 * Runs a full-screen charging screen that shows a saved background image, an animated circle, the
 * clock, the date and an estimated time to full charge, plus banner and interstitial ads. onCreate
 * wires the views, registers battery receivers and starts a one-minute timer that calls
 * updateBatteryTime on the UI thread. batteryReceiver keeps the voltage that updateBatteryTime
 * uses as its hourly rate, and formatDuration turns the estimate into text. onResume reloads the
 * circle animation from preferences, loadAds builds the ads and rebuilds them after each
 * interstitial closes, and onDestroy stops the timer, the receiver and the ads.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Service.ChargeService;

import app.activity.listeners.BatteryStateListener;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class BGServiceActivity extends AppCompatActivity {

    public ImageView backButton;
    public InterstitialAd interstitialAd;
    public String remainingTime;
    public float voltage;
    public TextView batteryTimeText;
    public Timer refreshTimer;
public static final int startCount = 0;
    public AdView bannerAdView;
    public ImageView serviceImage;
    public ImageView settingImage,doneChargeImage;
    public TextView dateText,percentText,analogText;
    public ImageView circleImage;
    public String circleUri;
    /**
     * Holds 10 until the first delivery to batteryReceiver replaces it with the broadcast's level.
     */
    public int batteryLevel = 10;

    /**
     * Registered in onCreate and unregistered in onDestroy; until its first delivery, voltage
     * stays 0.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Track battery level and voltage
            batteryLevel = intent.getIntExtra("level", 0);

            double volts = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            // Scales the raw extra by 0.001, so a reading of 4200 becomes 4.2; a missing extra
            // gives 0, which makes updateBatteryTime skip its update.
            voltage = (float) (0.001 * volts);
        }
    };
    /**
     * Estimates the time to full as the missing percent divided by the voltage, in hours, and
     * writes it to batteryTimeText. The text stays unchanged on a full battery, a zero voltage or
     * any exception, since every such case ends in the empty catch.
     */
    public void updateBatteryTime() {
        try {
            float charged = 100f;
            float rateFor1h = voltage;

            // Passing a null receiver only returns the current sticky battery intent, without
            // registering anything.
            Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            // A level of 40 on a scale of 100 gives 0.4, then 40 percent.
            float batteryPct = level / (float) scale;
            float per = batteryPct * 100;

            // Skip when full, so the text keeps BatteryStateListener's "Fully Charged", and before
            // batteryReceiver has read a voltage
            if (per >= charged || rateFor1h == 0) {
                throw new Exception("Charged");
            } else {
                Calendar currentDate = Calendar.getInstance();
                Date currentTime = currentDate.getTime();
                float rateNeeded = (charged - per);
                // Example: 40 percent at 4.0 gives 60 / 4.0 = 15 hours, or 54000 seconds.
                float timeNeeded = rateNeeded / rateFor1h * 60f * 60f; //in seconds

                // The int cast drops fractional seconds; adding them to the calendar gives
                // formatDuration two dates to compare.
                currentDate.add(Calendar.SECOND, (int) timeNeeded);

                Date futureDate = currentDate.getTime();
                String romainingPeriodNeed = formatDuration(currentTime, futureDate);
                // The text splits into four parts, and every part after the first keeps a leading
                // space, which is why the tests below compare against " 0 hr" and " 0 min".
                String[] remaningTimes = romainingPeriodNeed.split(",");
                String day = remaningTimes[0];
                String hour = remaningTimes[1];
                String min = remaningTimes[2];
                String sec = remaningTimes[3];

                // Under a day shows hours and minutes; otherwise days with hours, or with minutes
                // when the hours are 0.
                if (day.equals("0 days")) {
                    // For the 54000-second example this gives " 15 hr   0 min".
                    remainingTime = hour+"  "+min;
                } else if(hour.equals(" 0 hr")){

                    remainingTime = day+"  "+min;

                } else if(min.equals(" 0 min")){
                    remainingTime = day+"  "+hour;
                } else {
                    remainingTime = day+"  "+hour;
                }
                batteryTimeText.setText(remainingTime);

            }
        } catch (Exception e) {

        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_bg_service);

        // Must run after setContentView, since loadAds looks up the banner container in this
        // layout.
        loadAds();

        // Tracks battery level and voltage
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));


        serviceImage = findViewById(R.id.img_service);
        doneChargeImage = findViewById(R.id.donecharge);
        analogText = findViewById(R.id.txt_analog1);
        batteryTimeText =  (TextView) findViewById(R.id.txt_battery_time);
        RelativeLayout relativeLayout1 = findViewById(R.id.rl1);
        RelativeLayout relativeLayout = findViewById(R.id.rl2);
        settingImage = findViewById(R.id.img_setting);
        percentText =  findViewById(R.id.txt_percent);
        backButton =  findViewById(R.id.back);
        dateText =  findViewById(R.id.txt_date);
        circleImage =  findViewById(R.id.img_circle);


        // The task fires at once and then every 60000 ms on the timer's own thread, so the update
        // is posted to the UI thread before it touches batteryTimeText.
        this.refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            public void run() {
                BGServiceActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        updateBatteryTime();
                    }
                });
            }
        }, 0, 60000);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences( this );
        // The saved background path, which Glide loads into serviceImage further down.
        String uri = sp.getString("background", "");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BGServiceActivity.this.finish();
            }
        });


        settingImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(getApplicationContext(), SettingActivity.class);
                startActivity(intent1);


                // The interstitial appears only if it has finished loading; otherwise the settings
                // screen opens without an ad.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        // The clock face is set once here; the minute timer refreshes only the battery time, not
        // analogText.
        SimpleDateFormat sdf = new SimpleDateFormat("HH : mm");
        String strDate = sdf.format(new Date());
        Log.d("time","-- "+strDate);
        Glide.with(this).asBitmap().load(uri).into(serviceImage);

        // With the spaced pattern, "09 : 05" splits into "09 " and " 05", shown as hours over
        // minutes.
        String[] timeArr = strDate.split(":");

        registerReceiver(new BatteryStateListener(this), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Called directly as well as by the timer, so the estimate can show without waiting for a
        // tick; it is skipped while voltage is still 0.
        updateBatteryTime();
        analogText.setText("  " + timeArr[0] + "\n" + timeArr[1]);


        Date date = new Date(); //current date here
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Short day and month names follow the device locale and are joined with the two-digit day
        // of the month.
        String day = cal.getDisplayName(Calendar.DAY_OF_WEEK,Calendar.SHORT,Locale.getDefault());
        String month = cal.getDisplayName(Calendar.MONTH,Calendar.SHORT,Locale.getDefault());
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd");
        String currentDate = sdf1.format(new Date());
        Log.d("hh","--" +day+" "+month+" "+currentDate);
        dateText.setText(day+", " +month+" "+currentDate);
        doneChargeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent service = new Intent(BGServiceActivity.this, ChargeService.class);
                // From Android O a service is started with startForegroundService, and the service
                // must then call startForeground soon after.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(service);
                } else {
                    startService(service);
                }

                Intent intent1 = new Intent(getApplicationContext(), ViewServiceActivity.class);
                startActivity(intent1);
            }
        });

    }
    /**
     * Splits the gap between two dates into whole days, hours, minutes and seconds by division and
     * remainder; for example 90061000 ms gives 1 days, 1 hr, 1 min, 1 sec. Locale.ENGLISH keeps
     * the digits and words matching the string tests in updateBatteryTime.
     */
    public String formatDuration(Date date1, Date date2) {
        long remaningTime = date2.getTime() - date1.getTime();
        long days = remaningTime / ( 60 * 60 * 1000 * 24);
        long hours = remaningTime % ( 60 * 60 * 1000 * 24) / ( 60 * 60 * 1000);
        long min = remaningTime % ( 60 * 60 * 1000  ) / ( 60 * 1000);
        long sec = remaningTime % (60 * 1000) / 1000;
        String diff = String.format(Locale.ENGLISH, "%d days, %d hr, %d min, %d sec", days, hours, min, sec);
        return  diff;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The default points at the bundled gif_10 resource, so a missing circle preference still
        // shows the built-in animation.
        String uri = "android.resource://" + getApplicationContext().getPackageName() + "/" + R.drawable.gif_10;
        String defaultValue = Uri.parse(uri).toString();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences( this );
        String avatar = preferences.getString("circle", defaultValue);
        circleUri = avatar;
        if (avatar != null) {
            // Reloaded on every resume, so a newly saved circle value shows when the screen comes
            // back.
            Glide.with(this).asGif().load(circleUri).into(circleImage);
        } else {
            Glide.with(this).asBitmap().load(R.drawable.gif_10).into(circleImage);
        }
    }

    @Override
    public void onDestroy() {
        // The minute updates, the battery readings and the ads stop with the screen;
        // BatteryStateListener has already unregistered itself on the sticky broadcast.
        refreshTimer.cancel();
        unregisterReceiver(batteryReceiver);
        bannerAdView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Creates a 50 dp banner in fb_banner_container and an interstitial, both keyed by ids from
     * string resources, and starts loading each.
     */
    public final void loadAds() {

        AudienceNetworkAds.initialize(this);
        if (bannerAdView != null) {
            // A rerun replaces the banner and interstitial of the run before.
            bannerAdView.destroy();
            interstitialAd.destroy();
        }

        bannerAdView = new AdView(this, getResources().getString(R.string.fb_Banner), AdSize.BANNER_HEIGHT_50);


        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.fb_banner_container);
        // Clearing the container first keeps a rerun from stacking a second banner beside the old
        // one.
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);
        // Request an ad

        bannerAdView.loadAd(
                bannerAdView.buildLoadAdConfig()
                        .withAdListener(new AdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {


                                // Ad failed to load, check adError for errors
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {

                                // The ad area becomes visible only once a banner has actually
                                // loaded.
                                findViewById(R.id.relativeadlayout).setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Ad clicked
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Ad impression logged
                            }
                        })
                        .build());
        // The interstitial starts loading now so it can be ready when the settings icon is tapped.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_Intrestial));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {


                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Re-runs the whole setup, so a fresh banner and interstitial replace the old ones
                // after the shown one closes.
                loadAds();

                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

}
