package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Tray's TrayPreferences (net.grandcentrix.tray, not served): a small store over
 * SharedPreferences. Each module is its own preferences file, and the module's version is kept
 * beside its values. Only the calls the app makes are here: Tray's put(key, value) and getX, and the
 * putBoolean that NotifyPermissionHolder calls on NotifyPreferences.
 */
public class TrayPreferences {

    private static final String VERSION_KEY = "__tray_version";

    private final SharedPreferences preferences;

    public TrayPreferences(Context context, String module, int version) {
        preferences = context.getApplicationContext()
                .getSharedPreferences("tray_" + module, Context.MODE_PRIVATE);
        if (preferences.getInt(VERSION_KEY, 0) != version) {
            preferences.edit().putInt(VERSION_KEY, version).apply();
        }
    }

    public boolean put(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean put(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public boolean put(String key, int value) {
        return preferences.edit().putInt(key, value).commit();
    }

    public boolean put(String key, long value) {
        return preferences.edit().putLong(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
}
