package com.talvivia.android.solo.batteryapp;

import android.provider.Settings;

import java.io.File;

/**
 * The app's own Application with what a phone gives it and Robolectric does not: a native library
 * folder, which Fresco's loader reads when the app starts, and the device id, which a phone also
 * answers through Settings.System.
 */
public class PhoneApplication extends SoloBatteryApplication {

    @Override
    public void onCreate() {
        if (getApplicationInfo().nativeLibraryDir == null) {
            File libs = new File(getFilesDir().getParentFile(), "lib");
            libs.mkdirs();
            getApplicationInfo().nativeLibraryDir = libs.getAbsolutePath();
        }
        Settings.System.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        super.onCreate();
    }
}
