/*
 * String and time formatting helpers built around one shared HH:mm formatter and digit-stripping
 * regexes.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class FormatUtils {

    public static String decimalPattern = "#.0";
    public static String integerPattern = "#";
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

    public static String formatTime(long mills) {
        return timeFormat.format(mills);
    }

    /**
     * Returns null when the text is not HH:mm. Only the hour and minute are parsed, so the date
     * falls on January 1, 1970.
     */
    public static Date parseTime(String timeFormatData) {
        Date parseDate = null;
        try {
            parseDate = timeFormat.parse(timeFormatData);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parseDate;
    }

    public static String stripNonDigits(
            final String input) {
        // Null or empty input gives null; otherwise all non-digits are removed, e.g. "a1b2" gives
        // "12" and "abc" gives an empty string.
        return !TextUtils.isEmpty(input) ? input.replaceAll(
        "\\D+", "").trim() : null;
    }

    public static int parseIntOrDefault(String timeStr){
        // Falls back to 10 whenever parsing fails: null input, no digits, or a number too large
        // for an int. For example, "15 min" gives 15.
        int time = 10;
        try {
            time = Integer.parseInt(Pattern.compile("[^0-9]").matcher(timeStr).replaceAll("").trim());
        } catch (Exception er) {
        }

        return time;
    }
}
