package com.talvivia.android.solo.batteryapp;

import java.io.File;

/**
 * The app's own Application with what a phone gives it and Robolectric does not: a native library
 * folder, which Fresco's loader reads when the app starts.
 */
public class PhoneApplication extends SoloBatteryApplication {

    @Override
    public void onCreate() {
        if (getApplicationInfo().nativeLibraryDir == null) {
            File libs = new File(getFilesDir().getParentFile(), "lib");
            libs.mkdirs();
            getApplicationInfo().nativeLibraryDir = libs.getAbsolutePath();
        }
        super.onCreate();
    }
}
