package com.talvivia.android.solo.batteryapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;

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

    /**
     * These apps are installed and running, one process each (pids from 100 on), and no others.
     */
    public static void running(String... packageNames) {
        Context context = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        int pid = 100;
        for (String packageName : packageNames) {
            PackageInfo packageInfo = new PackageInfo();
            packageInfo.packageName = packageName;
            packageInfo.applicationInfo = new ApplicationInfo();
            packageInfo.applicationInfo.packageName = packageName;
            shadowOf(context.getPackageManager()).installPackage(packageInfo);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            info.processName = packageName;
            info.pid = pid++;
            info.pkgList = new String[]{packageName};
            processes.add(info);
        }
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }
}
