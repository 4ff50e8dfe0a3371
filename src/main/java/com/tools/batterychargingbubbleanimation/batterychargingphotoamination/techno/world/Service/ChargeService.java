/*
 * Foreground service that registers DetectChargerPlugIn for power connect and disconnect
 * broadcasts. That receiver sends each event back to this service as a start command carrying a
 * "stringdata" extra. onStartCommand records the event in two static flags. On a connect,
 * launchActivity opens PhotoWaveActivity or ViewServiceActivity depending on
 * ChargeModeHelper.mode. Because the flags are static, their values survive across start commands
 * for as long as the process lives.
 */
package com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.PhotoWaveActivity;
import com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.Activity.ViewServiceActivity;

import androidx.core.app.NotificationCompat;

import com.charge.mode.helper.ChargeModeHelper;

import java.util.ArrayList;
import java.util.List;

public class ChargeService extends Service {
    /**
     * Set to 1 by a disconnect command and back to 0 by a connect command; while it is 1,
     * launchActivity starts nothing.
     */
    public static int powerDisconnected = 0;
    /**
     * Set to 1 by a connect command and cleared only after an activity has actually been started.
     */
    public static int pendingLaunch = 0;
    public DetectChargerPlugIn chargerReceiver;
    public IntentFilter chargerFilter;
    /**
     * Holds the service itself, assigned in onCreate; launchActivity starts activities from it.
     */
    public Context appContext;

    /**
     * On API 26+ this creates a low-importance channel first. It then builds a minimum-priority,
     * ongoing notification and calls startForeground with id 1, but only on API 23+, so the
     * service is not made foreground on older versions.
     */
    public final void createForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        List<NotificationChannel> notificationChannelList = new ArrayList<>();
        String CHANNEL_ID = "com.tools.batterychargingbubbleanimation.batterychargingphotoamination.techno.world.CHANNEL_ID_FOREGROUND";
        String CHANNEL_NAME = "Notification";

        // The -1 is never used, because the channel that takes this value is created only on API
        // 26+, where it has already been replaced.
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

    @SuppressLint("WrongConstant")
    public void launchActivity() {
        // Launches only if the latest event was a connect; a mode other than 2 or 4 starts
        // nothing and leaves pendingLaunch at 1.
        if (powerDisconnected == 0 && pendingLaunch == 1) {
            if (ChargeModeHelper.mode == 2) {
                Intent intent = new Intent(appContext, PhotoWaveActivity.class);
                // NEW_TASK is needed to start an activity from a Service context, and CLEAR_TASK
                // clears any task that activity already has.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                appContext.startActivity(intent);
                pendingLaunch = 0;

            } else if (ChargeModeHelper.mode == 4) {


                Intent intent = new Intent(appContext, ViewServiceActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                appContext.startActivity(intent);
                pendingLaunch = 0;

            }

        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Must be set before any start command reaches launchActivity, which uses it to start
        // activities.
        appContext = this;
        Log.d("DetectChargerPlugIn", " Service onCreate() ");
        createForegroundNotification();
        chargerReceiver = new DetectChargerPlugIn();
        chargerFilter = new IntentFilter();
        chargerFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        chargerFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        // From here on, each power event comes back to this service as a start command through
        // DetectChargerPlugIn.
        registerReceiver(chargerReceiver, chargerFilter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("DetectChargerPlugIn", " Service onDestroy ");
        // Pairs with the registration in onCreate.
        unregisterReceiver(chargerReceiver);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
            stopSelf();
        } else {
            stopSelf();
        }

    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Android passes a null intent when it restarts a sticky service, and a command may arrive
        // without the extra; either case throws, the catch absorbs it, and that command changes
        // nothing.
        try {
            String text = intent.getStringExtra("stringdata");
            if (text.equalsIgnoreCase("ACTION_POWER_CONNECTED")) {
                // Both flags are set before launchActivity runs, because it launches only when
                // pendingLaunch is 1 and powerDisconnected is 0.
                pendingLaunch = 1;
                powerDisconnected = 0;
                Log.d("ttt", "ACTION_POWER_CONNECTED");
                launchActivity();
            } else if (text.equalsIgnoreCase("ACTION_POWER_DISCONNECTED")) {
                // pendingLaunch is left as it is. A launch still pending from an unmatched mode
                // stays 1, but it is blocked until the next connect command sets powerDisconnected
                // back to 0.
                powerDisconnected = 1;
                Log.d("ttt", "ACTION_POWER_DISCONNECTED");
            }

        } catch (Exception e) {

        }


        // Asks the system to recreate the service after it is killed; that restart delivers a null
        // intent, which the catch above handles.
        return START_STICKY;
    }


}
