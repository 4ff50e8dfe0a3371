/*
 * Runs a full-screen charging screen that shows the clock, the date, a background image, an
 * animated circle image and an estimate of the time left until the battery is full. Battery state
 * comes from three receivers on the sticky ACTION_BATTERY_CHANGED broadcast. levelserver stores
 * the level and voltage in fields, and broadcast speaks a full-charge message through the
 * text-to-speech engine created in onCreate. The third is a ViewServiceBatteryReceiver built with
 * this activity. updateRemainingTime reads the voltage that levelserver stored and formats its
 * estimate with formatDuration, and a Timer reruns it each minute on the UI thread.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import app.activity.listeners.ViewServiceBatteryReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also serves as the TextToSpeech init listener, so onInit runs once the engine created in
 * onCreate has bound.
 */
public class ViewServiceActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Fires updateRemainingTime every 60 seconds, from onCreate until onDestroy cancels it.
     */
    public Timer updateTimer;
    public TextView analogText, batteryTimeText, percentText, dateText;
    public ImageView backimage, circleimage;
    /**
     * Last estimate built by updateRemainingTime and shown in batteryTimeText.
     */
    public String remainingTime;
    /**
     * Raw EXTRA_LEVEL as written by levelserver, not scaled to a percentage; 10 only until
     * levelserver first runs.
     */
    public int level = 10;
    /**
     * Battery voltage in volts from levelserver; updateRemainingTime divides by it.
     */
    public float voltage;
    public TextToSpeech tts;
    /**
     * True once the full-charge message has been queued; broadcast clears it whenever the scaled
     * level is under 100.
     */
    public boolean fullChargeSpoken;
    /**
     * Pitch and rate are applied to the engine just before each full-charge message; 1.0 is the
     * engine's normal rate.
     */
    public double mPitch = 0.80f, mSpeechRate = 1.00f;


    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setContentView(R.layout.activity_view_service);
        // Binds asynchronously and calls back onInit on this activity.
        tts = new TextToSpeech(this, this);

        // Both receivers listen to the sticky battery broadcast, so each gets the last battery
        // state right away. They are registered after the text-to-speech engine that the speech
        // receiver uses, and before the views exist, which neither touches.
        registerReceiver(levelserver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        registerReceiver(broadcast, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        backimage = findViewById(R.id.img_service);
        analogText = findViewById(R.id.txt_analog1);
        batteryTimeText = findViewById(R.id.txt_battery_time);

        RelativeLayout rl1 = findViewById(R.id.rl1);
        RelativeLayout rl2 = findViewById(R.id.rl2);
        RelativeLayout rl3 = findViewById(R.id.rl_circle);

        percentText = findViewById(R.id.txt_percent);
        dateText = findViewById(R.id.txt_date);

        circleimage = findViewById(R.id.img_circle);

        // The first run fires at once and then every 60000 ms. The work is posted to the UI thread
        // because the Timer runs on its own thread and updateRemainingTime touches views.
        updateTimer = new Timer();
        updateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateRemainingTime();
                    }
                });
            }
        }, 0, 60000);

        // android.resource URI of the bundled gif_10, used as the circle image when no "circle"
        // preference is stored.
        String path = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getApplicationContext().
                getPackageName() + "/" + R.drawable.gif_10).toString();

        // Both image choices come from the default shared preferences, under "background" and
        // "circle".
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String backstring = sp.getString("background", "");
        String finalstring = sp.getString("circle", path);

        /////////////////////time
        String timeStamp = new SimpleDateFormat("HH : mm").format(new Date());
        Log.d("time", "-- " + timeStamp);
        String[] time = timeStamp.split(":");

        ///////////////day
        String pattern = "dd";
        Calendar cal = Calendar.getInstance();
        Date date = new Date();
        cal.setTime(date);

        // Short names in the device locale, such as "Mon" and "Jan", are joined with the two-digit
        // day below into a label like "Mon, Jan 05".
        String dayOfWeek = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
        String month = cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());

        ////////////date
        String timeStamp1 = new SimpleDateFormat(pattern).format(new Date());
        Log.d("hh", "--" + dayOfWeek + " " + month + " " + timeStamp1);

        dateText.setText(dayOfWeek + ", " + month + " " + timeStamp1);

        Glide.with(this)
                .asBitmap()
                .load(backstring)
                .into(backimage);

        // A stored circle value is loaded as an animated GIF, while the resource fallback is
        // loaded as a still bitmap.
        if (finalstring != null) {
            Glide.with(this)
                    .asGif()
                    .load(finalstring)
                    .into(circleimage);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(R.drawable.gif_10)
                    .into(circleimage);
        }
        // A third receiver on the same broadcast, built with this activity and kept only in this
        // local.
        BroadcastReceiver broadcast_reciever = new ViewServiceBatteryReceiver(this);
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(broadcast_reciever, intentFilter);

        // Runs once right away, ahead of the first timer run, which is posted to the UI thread.
        updateRemainingTime();

        // Hours go on the first line and minutes on the second, such as "  14 \n 05".
        analogText.setText("  " + (time[0]) + "\n" + (time[1]));

    }

    /**
     * Keeps the raw level and the voltage for updateRemainingTime. The voltage extra is in
     * millivolts, so 4200 becomes 4.2.
     */
    public BroadcastReceiver levelserver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            double v = intent.getIntExtra("voltage", 0);

            v *= 0.001;
            voltage = (float) v;
        }
    };

    /**
     * Watches for the full charge and speaks it when the "speech" preference is on.
     */
    public BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery that is still plugged in counts as charging, so the message can play
            // at 100 %.
            boolean charging = plugged == BatteryManager.BATTERY_STATUS_CHARGING || plugged == BatteryManager.BATTERY_STATUS_FULL;
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level >= 0 && scale > 0) {
                // Scales to a percentage; level 45 on scale 50 gives 90. Integer division rounds
                // down, so the message needs the level to reach the scale itself.
                level = level * 100 / scale;
                if (level < 100) {
                    fullChargeSpoken = false;
                }
                if (charging) {
                    boolean chargedText = PreferenceManager.getDefaultSharedPreferences(ViewServiceActivity.this)
                            .getBoolean("speech", false);

                    if (chargedText) {
                        // Speaks only while charging or full, with the "speech" preference on, at
                        // exactly 100 %, once each time the charge gets there; a speak before the
                        // engine is bound fails and is tried again on the next broadcast.
                        // QUEUE_FLUSH drops any utterance still queued.
                        if (level == 100 && !fullChargeSpoken) {
                            tts.setPitch((float) mPitch);
                            tts.setSpeechRate((float) mSpeechRate);
                            fullChargeSpoken = tts.speak("Your Phone is Fully Charged", TextToSpeech.QUEUE_FLUSH, null, "Your Phone is Fully Charged") == TextToSpeech.SUCCESS;
                        }
                    }
                }
            }
        }
    };

    /**
     * Estimates when charging will end and shows the remaining span in batteryTimeText. The
     * current level is read from the sticky broadcast by registering a null receiver, which
     * returns the last intent without registering anything.
     */
    public void updateRemainingTime() {
        try {
            float maxCapacity = 100f;

            float powerLevel = voltage;
            Intent intent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int indicator = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int segments = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Percentage as a float; 50 of 100 gives 50.0.
            float currentPercentage = indicator / (float) segments * 100;
            // Aborts when full. Any exception here is swallowed, and batteryTimeText keeps its
            // previous text (ViewServiceBatteryReceiver's "Fully Charged").
            if (currentPercentage >= maxCapacity)
                throw new Exception("Charged");
            // Nor is there an estimate before levelserver has read a voltage.
            if (powerLevel == 0)
                throw new Exception("No voltage");

            Calendar startTime = Calendar.getInstance();
            Date date2 = startTime.getTime();

            // estimated seconds until full, from the missing percentage and the battery voltage
            int addTime = (int) ((maxCapacity - currentPercentage) / powerLevel * 60.0f * 60.0f);
            // With 50 % missing at 4.0 V, this adds 50 / 4.0 * 3600 = 45000 seconds, which is 12.5
            // hours from now.
            startTime.add(Calendar.SECOND,
                    addTime);

            SimpleDateFormat df = new SimpleDateFormat("h:mm a");
            String formattedDate = df.format(startTime.getTime());

            Date date3 = startTime.getTime();

            // The span as whole units; 45000 seconds gives "0 days, 12 hr, 30 min, 0 sec".
            String difference = formatDuration(date2, date3);
            // Splitting on "," leaves a leading space on every part after the first, so the checks
            // below compare against " 0 hr" and " 0 min".
            String[] time = difference.split(",");

            String days = time[0]; // Days
            String hours = time[1]; // Hours
            String minutes = time[2]; // Minutes
            String seconds = time[3]; // Seconds


            // Under a day, shows hours and minutes, e.g. " 10 hr   0 min".
            // From a day on, shows the days with the hours, or with the minutes when the hours are 0.
            if (days.equals("0 days")) {
                remainingTime = hours + "  " + minutes;
            } else {
                // One day, 0 hours and 15 minutes gives "1 days   15 min".
                if (hours.equals(" 0 hr")) {
                    remainingTime = days + "  " + minutes;
                } else if (minutes.equals(" 0 min")) {
                    remainingTime = days + "  " + hours;
                } else {
                    remainingTime = days + "  " + hours;
                }

            }
            batteryTimeText.setText(remainingTime);


        } catch (Exception ex) {

        }

    }

    @Override
    public void onDestroy() {

        // Stop, then shutdown, releases the speech engine held since onCreate. The minute updates
        // and both battery receivers stop with the screen; ViewServiceBatteryReceiver has already
        // unregistered itself on the sticky broadcast.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        updateTimer.cancel();
        unregisterReceiver(levelserver);
        unregisterReceiver(broadcast);

        super.onDestroy();
    }


    /**
     * Splits the span into whole days, hours, minutes and seconds by dividing by each unit and
     * keeping the remainder for the next. Milliseconds under a second are dropped, so 45,000,500
     * ms gives 0 days, 12 hr, 30 min, 0 sec.
     */
    public String formatDuration(Date startDate, Date endDate) {
        long different = endDate.getTime() - startDate.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;


        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        return String.format(
                "%d days, %d hr, %d min, %d sec",
                elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds);
    }

    /**
     * Selects US English once the engine binds, and logs when the voice data is missing, the
     * language is unsupported or binding failed.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA ||
                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }
}
