/*
 * Builds the clock and date strings for the cards from the current Calendar, honoring a stored
 * 12/24-hour choice that defaults to the system setting, and orders month and day by configuration
 * language.
 */
package com.talvivia.android.lib.charging.util;

import android.content.ContentResolver;
import android.content.Context;

import com.talvivia.android.lib.charging.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * @Description 日期时间相关工具类
 */
public class DateTimeUtil {

	//是否24小时显示
	public static  boolean is24HourFormat(Context context) {
		String strTimeFormat = "24";
		ContentResolver cv = context.getContentResolver();
		// If the read throws or the setting is absent, the value stays "24"; only an exact "24"
		// counts as 24-hour.
		try {
			strTimeFormat = android.provider.Settings.System.getString(cv, "time_12_24");
		} catch (Exception e) {
		}
		if (strTimeFormat == null) {
			strTimeFormat = "24";
		}
		return strTimeFormat.equals("24");
	}

	public static boolean isCustom24Hour(Context context) {
		boolean systemIs24Hour = is24HourFormat(context);
		// A "time_format" entry in the "weather" preferences overrides the system choice when
		// present.
		return context.getSharedPreferences("weather", Context.MODE_PRIVATE).getBoolean("time_format", systemIs24Hour);
	}

	public static int getHour() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.HOUR_OF_DAY);
	}

	public static int getMinute() {
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.MINUTE);
	}

	public static String formatDate(Context context) {
		Calendar calendar = Calendar.getInstance();
		int month = (calendar.get(Calendar.MONTH) + 1);
		int day = (calendar.get(Calendar.DATE));

		String suffixMonth = "";
		// Two-digit padding: March 5 yields "03" and "05".
		if (month > 9) {
			suffixMonth += month;
		} else {
			suffixMonth += ("0" + month);
		}

		String suffixDay = "";
		if (day > 9) {
			suffixDay += day;
		} else {
			suffixDay += ("0" + day);
		}

		String language = getLanguage(context);
		// Portuguese puts the day first in the date string; every other language gets month then
		// day.
		if (language.equalsIgnoreCase("PT"))
			return context.getString(R.string.date, suffixDay, suffixMonth);
		else
			return context.getString(R.string.date, suffixMonth, suffixDay);
	}

	public static String formatTime(Context context) {
		boolean is24Hour = isCustom24Hour(context);
		int hour = getHour();
		int minute = getMinute();
		if (!is24Hour) {
			// 12-hour mode subtracts 12 from hours above 12, so 13 shows as "01", and hour 0
			// shows as "12".
			if (hour > 12) {
				hour -= 12;
			} else if (hour == 0) {
				hour = 12;
			}
		}
		// Each field is split into tens and units, so 9:05 becomes "09:05".
		int hour1 = hour / 10;
		int hour2 = hour % 10;
		int minute1 = minute / 10;
		int minute2 = minute % 10;
		return hour1 + "" + hour2 + ":" + minute1 + "" + minute2;
	}

	/**
	 * @param mContext 上下文信息
	 * @return 返回语言代码
	 */
	public static String getLanguage(Context mContext) {
		// Returns the configuration language code with all whitespace removed.
		String language = mContext.getResources().getConfiguration().locale.getLanguage();
		if (language != null)
			language.toLowerCase(Locale.US);
		return removeWhitespace(language);
	}


	public static String removeWhitespace(String str) {
		// The regex removes whitespace anywhere in the string, not just at the ends.
		String replace = str.replaceAll("\\s", "");
		return replace.trim();
	}
}
