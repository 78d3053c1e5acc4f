package net.grandcentrix.tray;

import android.content.Context;

/**
 * Stand-in for Tray's TrayPreferences under its minified name b_2, which SettingPreference
 * extends. It is the same store as TrayPreferences.
 */
public class b_2 extends TrayPreferences {

    public b_2(Context context, String module, int version) {
        super(context, module, version);
    }
}
