package com.talvivia.android.solo.batteryapp.background.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talvivia.android.solo.batteryapp.background.receiver.AlarmReceiver;

import java.util.Calendar;
import java.util.Date;

/**
 * Sets the three alarms that AlarmReceiver handles: the daily database clean-up, the periodic app
 * scan and the timed save-mode switch.
 */
public class AlarmScheduler {

    public static final String ACTION_UPDATE_DATABASE = "com.talvivia.android.solo.batteryapp.update.database";
    public static final String ACTION_APP_SCAN = "com.talvivia.android.solo.batteryapp.app.scan";
    public static final String ACTION_SAVE_SCHEDULE = "com.talvivia.android.solo.batteryapp.save.schedule";

    /**
     * Time between two app scans.
     */
    static final long APP_SCAN_INTERVAL = 4 * AlarmManager.INTERVAL_HOUR;

    private AlarmScheduler() {
    }

    /**
     * Arms the daily clean-up for the next midnight. The trigger time is fixed, so calling it again
     * only replaces the alarm with the same one.
     */
    public static void schedule(Context context) {
        set(context, ACTION_UPDATE_DATABASE, nextMidnight(System.currentTimeMillis()), false);
    }

    /**
     * Arms the app scan unless one is already pending, so restarts of the service do not push it
     * further away.
     */
    public static void reschedule(Context context) {
        if (pendingIntent(context, ACTION_APP_SCAN, PendingIntent.FLAG_NO_CREATE) == null) {
            set(context, ACTION_APP_SCAN, System.currentTimeMillis() + APP_SCAN_INTERVAL, false);
        }
    }

    /**
     * Arms the save-mode switch at the next occurrence of the time of day in timeOfDay (a date of
     * 1970-01-01 with only hours and minutes set, as FormatUtils.parseTime gives).
     */
    public static void schedule(Context context, Date timeOfDay) {
        set(context, ACTION_SAVE_SCHEDULE, nextTimeOfDay(System.currentTimeMillis(), timeOfDay), true);
    }

    /**
     * Called when the clean-up alarm went off: arms the next one.
     */
    public static void handleDatabaseUpdate(Context context) {
        set(context, ACTION_UPDATE_DATABASE, nextMidnight(System.currentTimeMillis() + 1000L), false);
    }

    /**
     * Called when the app-scan alarm went off: arms the next one.
     */
    public static void handleAppScan(Context context) {
        set(context, ACTION_APP_SCAN, System.currentTimeMillis() + APP_SCAN_INTERVAL, false);
    }

    static long nextMidnight(long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * Today at the given hour and minute, or tomorrow if that time has passed.
     */
    static long nextTimeOfDay(long now, Date timeOfDay) {
        Calendar time = Calendar.getInstance();
        time.setTime(timeOfDay);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= now) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    private static PendingIntent pendingIntent(Context context, String action, int flags) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(action);
        // Android 12 and later require the mutability to be stated; nothing fills these in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }

    private static void set(Context context, String action, long triggerAt, boolean exact) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent operation = pendingIntent(context, action, PendingIntent.FLAG_UPDATE_CURRENT);
        // Android 12 and later refuse an exact alarm (SecurityException) unless the user allowed
        // them; the switch then comes as an inexact alarm.
        if (exact && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms())) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, operation);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, operation);
        }
    }
}
