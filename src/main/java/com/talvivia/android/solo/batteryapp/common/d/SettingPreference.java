/*
 * A singleton settings store built by injection from a Context; it passes the name
 * "SettingPreference" and 1 to its superclass and adds typed put methods that each forward to put.
 */
package com.talvivia.android.solo.batteryapp.common.d;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingPreference extends net.grandcentrix.tray.b_2 {

    @Inject
    public SettingPreference(Context context) {
        super(context, "SettingPreference", 1);
    }

    // The store writes through put(key, value); BatterySettings calls it by the value's type.
    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

}
