/*
 * Shows the splash screen: loads an animated GIF into the image view, starts a countdown,
 * initializes mobile ads and hands a built ad request to a task on the UI thread.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import e.app.ui.screens.splash.helpers.AdRequestTask;
import e.app.ui.screens.splash.helpers.InitializationListener;
import e.app.ui.screens.splash.helpers.SplashCountdownTimer;

public class Splash extends AppCompatActivity {
    public ImageView splashImage;

    static {
        // Runs once at class load, before any native method here can be called; if the library is
        // missing, loading the class fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    // Strings supplied by native-lib
    public static native String stringToolsBack();

    public static native String stringToolsBackList();

    public static native String stringToolsMainlink();

    public static native String stringToolsPrivacy();

    public static native String stringToolsfrontlink();

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        splashImage = findViewById(R.id.video_view);
        Glide.with(this).asGif().load(R.drawable.splash).into(splashImage);
        new SplashCountdownTimer(Splash.this, 5000L, 1000L).start();

        InitializationListener initListener = new InitializationListener(Splash.this);
        MobileAds.initialize(this, initListener);

        AdRequest.Builder builder = new AdRequest.Builder();
        final AdRequest adRequest = builder.build();

        // Called from onCreate, which is already on the UI thread, so runOnUiThread runs the task
        // immediately rather than posting it.
        runOnUiThread(new AdRequestTask(Splash.this, adRequest));
    }


}
