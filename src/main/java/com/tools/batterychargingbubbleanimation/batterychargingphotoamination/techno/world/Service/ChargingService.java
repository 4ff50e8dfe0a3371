/*
 * Foreground service that keeps one full-screen overlay window that never takes touches. It shows
 * a 130×130 GIF at bottom centre when the "markall" and "battery_photo_chargingonoff" preferences
 * are both 1, and an empty layout otherwise. onCreate reads the two GIF paths, prepares the window
 * parameters and registers BrodcastService. That receiver updates the charging flag and restarts
 * this service on each power change, so every start command rebuilds the overlay from the current
 * preferences. onDestroy removes the window and unregisters the receiver.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.charge.mode.helper.ChargeModeHelper;

import java.util.ArrayList;
import java.util.List;

public class ChargingService extends Service {
    public WindowManager windowManager;
    public RelativeLayout bubbleLayout;
    /**
     * TYPE_PHONE below API 26, TYPE_APPLICATION_OVERLAY from API 26 on.
     */
    public int overlayType;
    public WindowManager.LayoutParams overlayParams;
    public BrodcastService batteryReceiver;
    /**
     * Read only in onCreate, so a change to the preference is seen only after the service is
     * created again.
     */
    public String gifPath;
    public String gifBubblePath;

    /**
     * Same scheme as ChargeService's notification, with its own channel id: the channel exists
     * only on API 26+, and startForeground with id 1 runs only on API 23+.
     */
    public final void showForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        List<NotificationChannel> notificationChannelList = new ArrayList<>();
        String CHANNEL_ID = "com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.FOREGROUND";
        String CHANNEL_NAME = "Notification";

        int importance = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importance = NotificationManager.IMPORTANCE_LOW;
        }

        // if version greater then android O i.e >=26 then create the notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableLights(true);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        builder.setPriority(NotificationCompat.PRIORITY_MIN);

        builder.setLights(Color.BLUE, 3000, 3000);

        builder.setOngoing(true);
        // create the foreground notification
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setChannelId(CHANNEL_ID);
            startForeground(1, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Service", "onStartCommand");
        SharedPreferences sharedPreferences = getSharedPreferences("battery_photo_gif_animation", Context.MODE_PRIVATE);
        // The defaults are markall 1 and chargingonoff 0, so when nothing has been saved the else
        // branch runs and the window stays empty.
        int markallvalue = sharedPreferences.getInt("markall", 1);
        int batterycharginonoff = sharedPreferences.getInt("battery_photo_chargingonoff", 0);
        RelativeLayout.LayoutParams buttonParams;
        ImageView imageView;
        // A later start command's window takes the place of the one before.
        if (bubbleLayout != null) {
            windowManager.removeView(bubbleLayout);
        }

        if (markallvalue == 1 && batterycharginonoff == 1) {

            // RelativeLayout.LayoutParams sizes are in raw pixels, so the image measures 130×130
            // px whatever the screen density.
            buttonParams = new RelativeLayout.LayoutParams(130, 130);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imageView = new ImageView(getApplicationContext());

            // Mode 1 picks gifPath; any other value picks gifBubblePath.
            if (ChargeModeHelper.mode==1) {
                Glide.with(getApplicationContext()).load(gifPath).into(imageView);
            }else {
                Glide.with(getApplicationContext()).load(gifBubblePath).into(imageView);
            }

            bubbleLayout = new RelativeLayout(getApplicationContext());
            bubbleLayout.setLayoutParams(buttonParams);
            // WindowManager.addView replaces bubbleLayout's own params with overlayParams. The
            // 130×130 size and bottom-centre rules therefore apply to imageView only, placing it
            // inside the full-screen window.
            bubbleLayout.addView(imageView, buttonParams);
        } else {
            buttonParams = new RelativeLayout.LayoutParams(130, 130);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imageView = new ImageView(getApplicationContext());
            bubbleLayout = new RelativeLayout(getApplicationContext());
            bubbleLayout.setLayoutParams(buttonParams);
            bubbleLayout.removeView(imageView);
        }
        // bubbleLayout keeps the one window there is, which onDestroy removes.
        windowManager.addView(bubbleLayout, overlayParams);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Window types other than these two are refused for app overlays on the matching API
        // levels.
        overlayType = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        gifPath = sharedPreferences.getString("gif", "");
        gifBubblePath = sharedPreferences.getString("gif_bubble","");
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // MATCH_PARENT makes the window full screen. NOT_FOCUSABLE and NOT_TOUCHABLE pass key and
        // touch input to the apps beneath it, and TRANSLUCENT lets the undrawn area show through.
        overlayParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                overlayType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);

        // Goes foreground before the receiver is registered, so the service is already foreground
        // by the time a power change restarts it.
        showForegroundNotification();
        batteryReceiver = new BrodcastService();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        registerReceiver(batteryReceiver,intentFilter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a destroy that comes before any start command has added a window.
        if (bubbleLayout != null && windowManager != null) {
            bubbleLayout.removeAllViews();
            windowManager.removeView(bubbleLayout);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
            stopSelf();
        } else {
            stopSelf();
        }
        // Pairs with the registration in onCreate.
        unregisterReceiver(batteryReceiver);
    }
}
