package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world;

import android.os.Bundle;
import android.os.RemoteException;
import android.widget.ImageView;

import d.b.c.i_2;

import e.app.ui.screens.splash.helpers.AdRequestTask;
import e.app.ui.screens.splash.helpers.InitializationListener;
import e.app.ui.screens.splash.helpers.SplashCountdownTimer;
import e.b.a.b;
import e.d.b.a.a.e_2;
import e.d.b.a.e.a.e00;
import e.d.b.a.e.a.ep;
import e.d.b.a.e.a.fp;
import e.d.b.a.e.a.gp;
import e.d.b.a.e.a.gq;
import e.d.b.a.e.a.hp;
import e.d.b.a.e.a.j00;
import e.d.b.a.e.a.j90;
import e.d.b.a.e.a.oq;
import e.d.b.a.e.a.tm;

import java.util.Objects;

public class Splash extends i_2 {
    public ImageView splashImage;

    static {
        // Loaded when the class initializes, so the native methods below resolve before any call;
        // a missing library fails class loading.
        System.loadLibrary("native-lib");
    }

    // Strings supplied by native-lib
    public static native String stringToolsBack();

    public static native String stringToolsBackList();

    public static native String stringToolsMainlink();

    public static native String stringToolsPrivacy();

    public static native String stringToolsfrontlink();

    public e.d.b.a.a.x.a adListener;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        splashImage = findViewById(R.id.video_view);
        b.e(this).k().y(R.drawable.splash).x(splashImage);
        // Runs 5000 ms in total and ticks every 1000 ms, giving five ticks.
        new SplashCountdownTimer(Splash.this, 5000L, 1000L).start();

        // Start the ads SDK once; while it is starting, later listeners are only queued
        InitializationListener initListener = new InitializationListener(Splash.this);
        hp manager = hp.a();
        // Locking on manager.b keeps the check-and-set of d_4 atomic, so only one caller runs the
        // start-up path.
        synchronized (manager.b) {
            if (manager.d_4) {
                hp.a().a_4.add(initListener);
            } else if (manager.e_4) {
                manager.c();
            } else {
                // Set before the work below, so a call made while start-up is running only queues
                // its listener.
                manager.d_4 = true;
                hp.a().a_4.add(initListener);
                try {
                    if (e00.b == null) {
                        e00.b = new e00();
                    }
                    e00.b.a(this, null);
                    manager.d(this);
                    manager.c.r2(new gp(manager));
                    manager.c.Z1(new j00());
                    manager.c.b();
                    manager.c.W1(null, new e.d.b.a.c.b<>(null));
                    Objects.requireNonNull(manager.f);
                    Objects.requireNonNull(manager.f);
                    oq.a(this);
                    gq<Boolean> flag = oq.c3;
                    // This fallback runs only when the flag is off and manager.b() does not end in
                    // "0".
                    if (!tm.d.c.a(flag).booleanValue() && !manager.b().endsWith("0")) {
                        e.d.b.a.b.j.d_2.Q1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.g = new fp(manager);
                        j90.b_3.post(new ep(manager, initListener));
                    }
                } catch (RemoteException ex) {
                    // The exception is only logged. d_4 stays true, so later listeners are still
                    // only queued.
                    e.d.b.a.b.j.d_2.f2("MobileAdsSettingManager initialization failed", ex);
                }
            }
        }

        e_2.a builder = new e_2.a();
        final e_2 adRequest = new e_2(builder);

        // onCreate runs on the UI thread, so the task runs at once, before onCreate returns.
        runOnUiThread(new AdRequestTask(Splash.this, adRequest));
    }


}
