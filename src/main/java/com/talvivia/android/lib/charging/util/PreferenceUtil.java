/*
 * Resolves the shared preferences file for the current package and reads or writes battery-related
 * booleans in it.
 */
package com.talvivia.android.lib.charging.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceUtil {

	public static String getPrefsName(Context context) {
		final StringBuffer prefsName = new StringBuffer();
		// Any other package gets the base name with its own package name appended directly, with
		// no separator; the launcher package uses the base name alone.
		if (!context.getPackageName().equals("home.solo.launcher.free")) {
			prefsName.append("home.solo.launcher.free_preferences").append(context.getPackageName());
		} else {
			prefsName.append("home.solo.launcher.free_preferences");
		}
		return prefsName.toString();
	}

	public static boolean isLauncherPackage(Context context) {
		return "home.solo.launcher.free".equals(context.getPackageName());
	}

	public static SharedPreferences getPrefs(Context context) {
		// The launcher package opens the file in multi-process mode; others use private mode.
		int mode = isLauncherPackage(context) ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
		return context.getSharedPreferences(getPrefsName(context), mode);
	}

	public static SharedPreferences.Editor getEditor(Context context) {
		return getPrefs(context).edit();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return getPrefs(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putBoolean(key, value);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	public static boolean isAutoBattery(Context context) {
		// Auto mode defaults to on and lock mode to off when no value is stored.
		return getBoolean(context, "settings_battery_auto_key", true);
	}

	public static boolean isLockBattery(Context context) {
		return getBoolean(context, "settings_battery_lock_key", false);
	}

}
