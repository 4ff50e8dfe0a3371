/*
 * Shows a charging screen with a saved photo, a wave whose fill follows the battery fraction, the
 * time and date, and an estimated time to full charge, and speaks a message when charging reaches
 * 100%. The battery receivers registered in onCreate share state through fields: batteryReceiver
 * stores the voltage that updateBatteryTime divides by, ProgressReceiver drives the wave, and
 * speechReceiver uses the text-to-speech engine for which this activity is the OnInit listener. A
 * Timer reruns updateBatteryTime every minute on the UI thread. onDestroy cancels the timer, shuts
 * the engine down and unregisters the three receivers kept in fields.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.scwang.wave.MultiWaveHeader;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;

import app.activity.listeners.BatteryLevelReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class PhotoWaveActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    public ImageView photoView;
    public BroadcastReceiver progressReceiver = new ProgressReceiver();
    public MultiWaveHeader waveHeader;
    /**
     * Battery voltage in volts, set only by batteryReceiver; while it is still 0,
     * updateBatteryTime shows no estimate.
     */
    public float batteryVoltage;
    public TextToSpeech tts;
    public Timer timer;
    public String remainingTime;
    /**
     * Both are cast to float and passed to the engine before each speak; 0.8 is below the normal
     * pitch of 1.0, and a rate of 1.0 is normal speed.
     */
    public double speechPitch = 0.8f;
    public double speechRate = 1.0f;
    public int batteryLevel = 10;
    /**
     * True once the full-charge message was queued successfully; speechReceiver clears it when a
     * broadcast reports under 100%.
     */
    public boolean fullChargeSpoken;
    public TextView analogTimeText, dateText, batteryTimeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_wave);

        photoView = (ImageView) findViewById(R.id.img_pic);
        analogTimeText = findViewById(R.id.txt_analog);
        dateText = findViewById(R.id.txt_date);
        batteryTimeText = findViewById(R.id.txt_battery_time);
        // Passing this activity as the listener means onInit runs once the engine has bound.
        tts = new TextToSpeech(this, this);

        waveHeader = (MultiWaveHeader) findViewById(R.id.waveHeader);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so each registration gets the current
        // battery state as well as later changes.
        registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        registerReceiver(this.speechReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);

        // Wave settings default to 0 when unsaved, and they are applied only when a custom photo
        // path exists.
        int wave = sharedPreferences.getInt("wave", 0);
        int velocity = sharedPreferences.getInt("velocity", 0);
        int startColor = sharedPreferences.getInt("color_start", 0);
        int endColor = sharedPreferences.getInt("color_end", 0);

        SharedPreferences preferences = getSharedPreferences("BatteryChargingPhoto", Context.MODE_PRIVATE);
        String main_path = preferences.getString("main_image_path", null);
        // Without a saved photo, the bundled drawable is shown with a fixed wave height of 20 and
        // velocity of 10, and the saved colors are not applied.
        if (main_path == null) {
            photoView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.download));
            waveHeader.setWaveHeight(20);
            waveHeader.setVelocity(10);

        } else {
            photoView.setImageURI(Uri.parse(main_path));
            waveHeader.setWaveHeight(wave);
            waveHeader.setVelocity(velocity);
            waveHeader.setCloseColor(endColor);
            waveHeader.setStartColor(startColor);

        }

        registerReceiver(this.progressReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));

        timer = new Timer();
        // A TimerTask runs on the timer's own thread, so the update is posted to the UI thread,
        // where the text views may be changed. A delay of 0 and a period of 60000 ms give one run
        // at once and then one per minute.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        updateBatteryTime();
                    }
                });
            }
        }, 0, 60000);

        // The clock is read once here and not refreshed. For example, 09:41 formats as "09 : 41",
        // splits into "09 " and " 41", and is shown below as two stacked lines.
        String format = "HH : mm";
        final String currentTime = new SimpleDateFormat(format).format(new Date());
        Log.d("time", "-- " + currentTime);
        final String analogTime[] = currentTime.split(":");

        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Short names in the device locale, combined with the two-digit day into text such as
        // "Mon, Jan 05".
        String dayOfWeek = cal.getDisplayName(Calendar.DAY_OF_WEEK,
                Calendar.SHORT, Locale.getDefault());
        String mMonth = cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
        String hmonth = new SimpleDateFormat("dd").format(new Date());
        Log.d("hh", "--" + dayOfWeek + " " + mMonth + " " + hmonth);
        dateText.setText(dayOfWeek + ", " + mMonth + " " + hmonth);

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(new BatteryLevelReceiver(this), ifilter);

        // Fills the estimate straight away on the main thread rather than waiting for the timer.
        updateBatteryTime();

        String text = "  " + analogTime[0] + "\n" + analogTime[1];
        analogTimeText.setText(text);
    }


    /**
     * On every battery broadcast, sets the wave fill to level divided by scale, a fraction such as
     * 45 / 100 = 0.45.
     */
    public class ProgressReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            float percentage = (float) level / scale;
            waveHeader.setProgress(percentage);


        }
    }

    public void updateBatteryTime() {
        // Every failure, including the two deliberate throws below, falls to the empty catch at
        // the end, so the text view keeps its previous value.
        try {
            float flot_val = 100f;
            float curcurrent = batteryVoltage;
            // A null receiver registers nothing; the call just returns the latest sticky battery
            // intent.
            Intent intent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            // Percent as a float; for example, level 60 of scale 100 gives 60.0.
            float batteryPct = level / (float) scale * 100;

            // At 100 the update is skipped, so BatteryLevelReceiver's "Fully Charged" stays.
            if (batteryPct >= flot_val) {
                throw new Exception("Charged");
            }
            // Nor is there an estimate before batteryReceiver has read a voltage.
            if (curcurrent == 0) {
                throw new Exception("No voltage");
            }

            Calendar c = Calendar.getInstance();

            SimpleDateFormat df = new SimpleDateFormat("h:mm a");
            Date today = c.getTime();
            float percentage = flot_val - batteryPct;
            // Divides the remaining percent by the voltage, taken as percent per hour, and
            // converts it to seconds. For example, 40 percent left at 4.0 V gives 40 / 4.0 * 3600
            // = 36000 seconds, which is ten hours.
            int seconds_needed = (int) (percentage / curcurrent * 60 * 60);
            // Adding those seconds to now gives the end time, so the gap that formatDuration
            // measures is the estimate itself.
            c.add(Calendar.SECOND, seconds_needed);
            String tomorrowAsString = df.format(c.getTime());

            String remainingTimeFormat = formatDuration(today, c.getTime());

            String battery_charging_time = remainingTimeFormat;
            // The ", " separator in formatDuration leaves a leading space on every part after the
            // first, which is why the checks below compare against " 0 hr" and " 0 min".
            // Continuing the example, "0 days, 10 hr, 0 min, 0 sec" shows as " 10 hr   0 min".
            String[] parts = battery_charging_time.split(",");
            String period = parts[0];
            String hours = parts[1];
            String minutes = parts[2];
            String seconds = parts[3];


            // Under one day this shows hours and minutes; otherwise the days with the hours, or
            // with the minutes when the hours are 0.
            if (period.equals("0 days")) {
                remainingTime = hours + "  " + minutes;
            } else if (hours.equals(" 0 hr")) {
                remainingTime = period + "  " + minutes;
            } else if (minutes.equals(" 0 min")) {
                remainingTime = period + "  " + hours;
            } else {
                remainingTime = period + "  " + hours;
            }
            batteryTimeText.setText(remainingTime);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the level and voltage from each battery broadcast. The voltage extra is in
     * millivolts, so 4200 becomes 4.2.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            batteryLevel = intent.getIntExtra("level", 0);

            double millivolts = intent.getIntExtra("voltage", 0);

            batteryVoltage = (float) (millivolts * 0.001d);
        }
    };
    public BroadcastReceiver speechReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Speech needs a charging or full battery, a valid level and scale, the "speech"
            // preference, and exactly 100%. It speaks once each time the charge reaches 100%.
            int status = intent.getIntExtra("status", -1);
            boolean charging =
                    status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            if (level >= 0 && scale > 0 && charging) {
                // Integer percent, so 99 of 100 stays 99 and only a level equal to the scale
                // counts as full.
                int percent = level * 100 / scale;
                if (percent < 100) {
                    fullChargeSpoken = false;
                }
                if (PreferenceManager.getDefaultSharedPreferences(PhotoWaveActivity.this).getBoolean("speech", false) &&
                        percent == 100 && !fullChargeSpoken) {
                    tts.setPitch((float) speechPitch);
                    tts.setSpeechRate((float) speechRate);
                    // QUEUE_FLUSH drops anything still queued. The last argument is the utterance
                    // ID. A speak before the engine is bound fails and is tried again on the next
                    // broadcast.
                    fullChargeSpoken = tts.speak("Your Phone is Fully Charged", TextToSpeech.QUEUE_FLUSH, null, "Your Phone is Fully Charged") == TextToSpeech.SUCCESS;
                }
            }
        }
    };


    /**
     * Splits the gap between two dates into whole days, hours, minutes and seconds, using integer
     * division and then the remainder at each step. For 36000000 ms it returns "0 days, 10 hr, 0
     * min, 0 sec". updateBatteryTime splits this text on commas, so the four-part layout must stay
     * as it is.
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

        return String.format("%d days, %d hr, %d min, %d sec",
                elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further UI posts after destroy, and shutdown releases the speech
        // engine. The battery receivers stop with the screen; BatteryLevelReceiver has already
        // unregistered itself on the sticky broadcast.
        if (timer != null) {
            timer.cancel();
        }
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(speechReceiver);
        unregisterReceiver(progressReceiver);
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }
}
