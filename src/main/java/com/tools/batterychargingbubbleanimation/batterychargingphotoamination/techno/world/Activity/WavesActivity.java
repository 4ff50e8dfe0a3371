/*
 * Lets the user tune the charging wave animation and then start it. Each move of the height and
 * speed seek bars, or of the start and end color bars, is applied at once to the MultiWaveHeader
 * preview. It is also saved to the default shared preferences under "wave", "velocity",
 * "color_start" and "color_end". The photo behind the preview comes from the separate
 * "BatteryChargingPhoto" preferences file. The done button starts ChargeService, in the foreground
 * from API 26, and then opens PhotoWaveActivity.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.scwang.wave.MultiWaveHeader;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Service.ChargeService;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds no state beyond its views; every setting it changes is kept in shared preferences.
 */
public class WavesActivity extends AppCompatActivity {


    public MultiWaveHeader waveHeader;
    public ImageView back, doneChargeButton, mainImage;
    public SeekBar lensek, talseek;
    public ColorSeekBar colorstart, colorclose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waves);

        mainImage = findViewById(R.id.main_image);
        lensek = findViewById(R.id.len_seek);
        talseek = findViewById(R.id.speed_seek);
        doneChargeButton = (ImageView) findViewById(R.id.donecharge);
        back = (ImageView) findViewById(R.id.back);
        waveHeader = (MultiWaveHeader) findViewById(R.id.waveHeader);
        colorstart = findViewById(R.id.start_color_seek);
        colorclose = findViewById(R.id.end_color_seek);

        // main_image_path is stored as a URI string and parsed back here before display.
        SharedPreferences sharedPreferences = getSharedPreferences("BatteryChargingPhoto", MODE_PRIVATE);
        String main_image_path = sharedPreferences.getString("main_image_path", "");
        mainImage.setImageURI(Uri.parse(main_image_path));


        // Back only closes this screen; any setting already changed stays saved.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        doneChargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(WavesActivity.this, ChargeService.class);
                // Use this check to determine the Android Version

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Android versions running SDK 26 or above (Oreo, Pie, etc)
                    WavesActivity.this.startForegroundService(intent);
                }

                // For SDK versions less the 26, use this
                else {
                    startService(intent);
                }

                // The charging screen opens right after the service start request, and this screen
                // stays on the back stack because it is not finished.
                Intent intent1 = new Intent(getApplicationContext(), PhotoWaveActivity.class);
                startActivity(intent1);

            }
        });
        // Wave height never drops below 20 from API 26 on; SeekBar has no minimum before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lensek.setMin(20);
        }

        // Height changes go to the preview and to "wave". fromUser is ignored, so changes made in
        // code are saved too.
        lensek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                waveHeader.setWaveHeight(progress);

                // apply writes asynchronously, so each step of a drag saves without blocking the
                // UI thread.
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(WavesActivity.this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("wave", progress);
                editor.apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Velocity never drops below 10, from API 26 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            talseek.setMin(10);
        }

        // Speed changes take the same path as height, saved under "velocity".
        talseek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                waveHeader.setVelocity(progress);

                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(WavesActivity.this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("velocity", progress);
                editor.apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Each color picked on colorstart becomes the preview's start color and is saved as
        // "color_start".
        colorstart.setOnColorChangeListener(new ColorSeekBar.a() {
            @Override
            public void a(int colorBarPosition, int alphaBarPosition, int color) {
                waveHeader.setStartColor(color);

                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(WavesActivity.this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("color_start", color);
                editor.apply();
            }

        });

        // Colors picked on colorclose become the preview's close color, saved as "color_end".
        colorclose.setOnColorChangeListener(new ColorSeekBar.a() {
            @Override
            public void a(int colorBarPosition, int alphaBarPosition, int color) {
                waveHeader.setCloseColor(color);

                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(WavesActivity.this);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("color_end", color);
                editor.apply();
            }
        });

    }
}
