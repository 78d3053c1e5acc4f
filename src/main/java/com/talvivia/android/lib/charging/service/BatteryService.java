/*
 * Runs a background service that listens for screen-off and battery-change broadcasts and opens
 * BatteryActivity as a charging lock screen. Callers use the static startIfNotRunning or
 * startWithSource, which start the service only when it is not already listed as running and the
 * lock-battery preference is on. stopAndKillProcess stops the service and kills the process id
 * recorded in onCreate. The static launchSource and servicePid are shared across instances.
 * isCharging is refreshed by each battery broadcast and read when the screen turns off.
 */
package com.talvivia.android.lib.charging.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;
import android.os.Process;
import android.support.annotation.Nullable;

import com.talvivia.android.lib.charging.BatteryActivity;
import com.talvivia.android.lib.charging.util.PreferenceUtil;

import java.util.List;

public class BatteryService extends Service {

    /**
     * Set from Process.myPid() in onCreate and read by stopAndKillProcess; it stays 0 in a process
     * where onCreate has not run.
     */
    private static int servicePid = 0; // 当前服务的进程ID
    private static String launchSource = ""; // 启动来源
    private boolean isCharging; // 是否充电
    private boolean autoLaunchEnabled; // 是否自动启动可用

    /**
     * Scans every running service that ActivityManager reports and matches on the fully qualified
     * class name; returns false when the manager or the list is unavailable.
     */
    private static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(Integer.MAX_VALUE);
            if (serviceList != null) {
                for (ActivityManager.RunningServiceInfo service : serviceList) {
                    if (serviceClass.getName().equals(service.service.getClassName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void startIfNotRunning(Context context) {

        if (context == null) {
            return;
        }

        // Starts only when the service is not already listed and the lock-battery preference is
        // on, so repeated calls from the receiver do nothing while it runs.
        if (!isServiceRunning(BatteryService.class, context)) {
            if (PreferenceUtil.isLockBattery(context)) {
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("com.talvivia.android.lib.charging.service.BATTERY_SERVICE");
                // Setting the package limits the action intent to this app, which the platform
                // requires for intents that start services.
                serviceIntent.setPackage(context.getPackageName());
                context.startService(serviceIntent);
            }
        }
    }

    /**
     * The source of the last start, which is the lock screen's ad placement id.
     */
    public static String getLaunchSource() {
        return launchSource;
    }

    public static void startWithSource(Context context, String source) {

        // The source is stored before the start check, so it changes even when the service is
        // already running or the preference keeps it from starting.
        launchSource = source;

        startIfNotRunning(context);
    }

    public static void stopAndKillProcess(Context context) {

        try {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("com.talvivia.android.lib.charging.service.BATTERY_SERVICE");
            serviceIntent.setPackage(context.getPackageName());
            context.stopService(serviceIntent);
            // Stopping the service alone would leave its process alive, so the recorded pid is
            // killed as well; any exception, including one from a null context, is swallowed.
            Process.killProcess(servicePid);
        } catch (Exception e) {
        }
    }

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_BATTERY_CHANGED: {
                    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                    // Status FULL counts as charging too; a missing status extra defaults to 0,
                    // which matches neither constant and so reads as not charging.
                    isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                    // AUTO_LAUNCH_KEY acts as a once-per-plug-in latch and defaults to true when
                    // never written. On plugging in, a CHARGING status with the key true launches
                    // the activity and sets the key false, so later battery updates while still
                    // charging launch nothing. The first update after unplugging sets it true
                    // again.
                    autoLaunchEnabled = PreferenceUtil.getBoolean(BatteryService.this, "AUTO_LAUNCH_KEY", true);
                    if (autoLaunchEnabled && isCharging && PreferenceUtil.isAutoBattery(BatteryService.this) && PreferenceUtil.isLockBattery(BatteryService.this)) {
                        BatteryActivity.launch(BatteryService.this, true);
                        PreferenceUtil.putBoolean(BatteryService.this, "AUTO_LAUNCH_KEY", false);
                    }
                    if (!isCharging) {
                        PreferenceUtil.putBoolean(BatteryService.this, "AUTO_LAUNCH_KEY", true);
                    }
                    break;
                }
                case Intent.ACTION_SCREEN_OFF: {
                    if (PreferenceUtil.isLockBattery(BatteryService.this)) {
                        // Each screen-off shows the activity while the lock-battery preference is
                        // on, passing the charging state from the last battery broadcast;
                        // isCharging stays false until one arrives.
                        BatteryActivity.launch(BatteryService.this, isCharging);
                    }
                    break;
                }
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_NOT_STICKY the system does not recreate the service after killing its
        // process; it runs again only when something starts it, such as the broadcast receiver.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            servicePid = Process.myPid();
            // Screen-off broadcasts reach only receivers registered at runtime, which is why
            // listening is set up here. ACTION_BATTERY_CHANGED is sticky, so registering delivers
            // the current battery state at once.
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(batteryReceiver, filter);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // unregisterReceiver throws if the receiver was never registered, for example when
            // registration failed in onCreate; that exception is ignored.
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
        }
    }
}
