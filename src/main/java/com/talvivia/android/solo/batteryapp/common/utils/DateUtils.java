package com.talvivia.android.solo.batteryapp.common.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Current time and the start of the current day, in the phone's time zone.
 */
public class DateUtils {

    public static Date now() {
        return new Date();
    }

    /**
     * Today at 00:00:00.000.
     */
    public static Date getTodayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
