package com.talvivia.android.solo.batteryapp;

import android.provider.Settings;

import java.io.File;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app's own Application with what a phone gives it and Robolectric does not: a native library
 * folder, which Fresco's loader reads when the app starts, and the device id, in Settings.Secure
 * and, as a phone forwards it, in Settings.System. Robolectric keeps static fields from one test to the next, where a
 * phone starts each run in a new process: ButterKnife's click guard, left off by a click whose
 * re-enabling post died with the last test's looper, is set on again.
 */
public class PhoneApplication extends SoloBatteryApplication {

    @Override
    public void onCreate() {
        if (getApplicationInfo().nativeLibraryDir == null) {
            File libs = new File(getFilesDir().getParentFile(), "lib");
            libs.mkdirs();
            getApplicationInfo().nativeLibraryDir = libs.getAbsolutePath();
        }
        try {
            Field clickGuard = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clickGuard.setAccessible(true);
            clickGuard.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Settings.System.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        super.onCreate();
    }
}
