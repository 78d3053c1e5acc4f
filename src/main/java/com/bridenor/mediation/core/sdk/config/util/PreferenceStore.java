package com.bridenor.mediation.core.sdk.config.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Simple wrapper class for SharedPreferences
 * <p>
 */
public class PreferenceStore {

    /**
     * All instances share the private "mediation_type" file, so keys from every caller share one
     * namespace.
     */
    private SharedPreferences prefs;

    public PreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences("mediation_type", Context.MODE_PRIVATE);
    }

    /**
     * Saves a String value to storage.
     */
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes to disk on the calling thread and blocks until done; its boolean result is
        // dropped.
        editor.commit();
    }

    /**
     * Saves a String set to storage.
     */
    public void putStringSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = prefs.edit();
        // SharedPreferences may keep the given set, so callers should not change it after storing.
        editor.putStringSet(key, value);
        editor.commit();
    }

    /**
     * Saves a long value to storage.
     */
    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Returns the String value corresponding to the key, if it exists. Otherwise returns the
     * defaultValue.
     */
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Returns the String set corresponding to the key, if it exists. Otherwise returns the
     * defaultValue.
     */
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        // The returned set must not be modified; copy it before making changes.
        return prefs.getStringSet(key, defaultValue);
    }

    /**
     * Returns the long value corresponding to the key, if it exists. Otherwise returns the
     * defaultValue.
     */
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * Removes the key pair value from the store.
     */
    public void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // Removing a key that is not present leaves the store unchanged.
        editor.commit();
    }
}
