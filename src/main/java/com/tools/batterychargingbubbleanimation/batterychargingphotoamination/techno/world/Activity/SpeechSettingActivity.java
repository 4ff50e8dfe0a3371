/*
 * A settings screen with one toggle for the "speech" flag in the default preferences, which the
 * speechReceiver in PhotoWaveActivity checks before announcing a full charge. The toggle starts
 * from the stored value, and each change swaps its on/off drawable and writes the new value. A
 * native ad is loaded in onCreate and destroyed in onDestroy.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.R;

import app.activity.listeners.SpeechNativeAdListener;

public class SpeechSettingActivity extends AppCompatActivity {

    public ToggleButton speechToggle;
    public ImageView backButton;
    public LinearLayout adContainer;
    public NativeAdLayout adLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_setting);


        // Native Advance Ad
        nativeAd = new NativeAd(this, getResources().getString(R.string.fb_Native_Large_banner));
        NativeAdListener nativeAdListener = new SpeechNativeAdListener(SpeechSettingActivity.this);
        // The load result goes to SpeechNativeAdListener.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        speechToggle = (ToggleButton) SpeechSettingActivity.this.findViewById(R.id.switch_speech);
        backButton = findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The initial state is set before the listener below is attached, so setting it writes
        // nothing back.
        if (PreferenceManager.getDefaultSharedPreferences(SpeechSettingActivity.this).getBoolean("speech", false)) {
            speechToggle.setChecked(true);
            speechToggle.setBackgroundResource(R.drawable.toggle_on);
        } else {
            speechToggle.setChecked(false);
            speechToggle.setBackgroundResource(R.drawable.toggle_off);
        }

        speechToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                speechToggle.setBackgroundResource(isChecked ? R.drawable.toggle_on : R.drawable.toggle_off);

                SharedPreferences sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(SpeechSettingActivity.this);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("speech", isChecked);
                // apply saves in the background; PhotoWaveActivity reads the flag again on every
                // battery broadcast.
                editor.apply();
            }
        });


    }

    @Override
    public void onDestroy() {
        // The native ad goes with the screen.
        nativeAd.destroy();
        super.onDestroy();
    }

    public NativeAd nativeAd;


}
