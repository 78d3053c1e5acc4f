/*
 * Estimates how long until the battery is full and renders it as localized text, using a piecewise
 * linear curve over charge percent scaled by device capacity and charge type. Capacity comes from
 * getBatteryCapacity with 2500 as the fallback, and calculatePercent turns two amounts into a
 * rounded whole percent.
 */
package com.talvivia.android.lib.charging.util;

import android.content.Context;

import com.talvivia.android.lib.charging.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BatteryEstimator {

    private static final Double DEFAULT_CAPACITY = 2500d;

    // Estimated time until the battery is full, in seconds
    public static long estimateFullTimeSeconds(Context context, int type, int percent) {

        long fullTimeSeconds;

        // Type 2 multiplies the estimate by 2.5; every other type keeps 1.
        double chargeCoefficient = 1;
        switch (type) {
            case 2:
                chargeCoefficient = 2.5;
                break;
        }


        Double batteryCapacity = getBatteryCapacity(context);

        // Out-of-range readings fall back to 2500, so the factor stays between 0.6 and 2.
        if (batteryCapacity < 1500 || batteryCapacity > 5000) {
            batteryCapacity = DEFAULT_CAPACITY;
        }

        double factor = batteryCapacity / 2500;

        // Three slopes: at 50 percent 6000 - 52.5 * 50 = 3375 seconds, at 90 percent 8200 - 7200 =
        // 1000, at 100 percent 12000 - 12000 = 0.
        if (percent <= 80) {
            fullTimeSeconds = (long) ((6000 - 52.5 * percent));
        } else if (percent > 95) {
            fullTimeSeconds = (long) (12000 - percent * 120);
        } else {
            fullTimeSeconds = (long) (8200 - percent * 80);
        }

        // The cube root damps capacity: a 5000 capacity gives factor 2, whose cube root is about
        // 1.26, turning 3375 into about 4252 seconds.
        return (long) (fullTimeSeconds * (Math.pow(factor, 1.0/3.0) * chargeCoefficient));
    }

    public static String formatFullTimeText(Context context, int type, int percent) {
        int min = (int) estimateFullTimeSeconds(context, type, percent);
        // The value starts in seconds; 3375 seconds gives 56 minutes, so hour 0 and rest 56 select
        // the minutes-only text.
        min = min / 60;
        int hour = min / 60;
        int rest = min % 60;

        String formatLeftTime = null;

        String ending = context.getResources().getString(R.string.battery_full_time_ending_text);
        // Under a minute but not full still shows one minute, 100 percent shows the full text, and
        // any other combination, such as negative time above 100 percent, leaves null.
        if (hour == 0 && rest > 0) {
            formatLeftTime = context.getResources().getQuantityString(R.plurals.battery_full_time_minute, rest, rest) + " " + ending;
        } else if (hour > 0 && rest == 0) {
            formatLeftTime = context.getResources().getQuantityString(R.plurals.battery_full_time_hour, hour, hour) + " " + ending;
        } else if (hour > 0 && rest > 0) {
            formatLeftTime = context.getResources().getQuantityString(R.plurals.battery_full_time_hour, hour, hour) +
                    " " + context.getResources().getQuantityString(R.plurals.battery_full_time_minute, rest, rest) + " " + ending;

        } else if (hour == 0 && rest == 0 && percent < 100) {
            formatLeftTime = context.getResources().getQuantityString(R.plurals.battery_full_time_minute, 1, 1) + " " + ending;
        } else if (percent == 100) {
            formatLeftTime = context.getResources().getString(R.string.battery_is_full);
        }
        return formatLeftTime;
    }


    public static int calculatePercent(int leftAmount, int rightAmount) {
        // English symbols make the digits ASCII ones that parseInt reads, whatever the default
        // locale.
        DecimalFormat decimalFormat1 = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        decimalFormat1.applyPattern("#");
        // 2 of 3 formats 66.67 as "67", since the # pattern rounds to a whole number.
        String percentStr = decimalFormat1.format(leftAmount / (float) rightAmount * 100);
        return NumberUtil.parseInt(percentStr);
    }


    // Reads the battery capacity from the hidden PowerProfile class
    public static Double getBatteryCapacity(Context context) {
        Double capacity = null;
        Object mPowerProfile;
        // Any failure in the reflective lookup returns the 2500 default.
        try {
            mPowerProfile = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class)
                    .newInstance(context);
            capacity = (Double) Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", String.class)
                    .invoke(mPowerProfile, "battery.capacity");
        } catch (Exception e) {
            e.printStackTrace();
            capacity = DEFAULT_CAPACITY;
        }
        return capacity;
    }
}
