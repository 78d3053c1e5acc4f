package com.talvivia.android.solo.batteryapp.background;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.base.b.AppModule;
import com.talvivia.android.solo.batteryapp.common.base.b.ComponentBuilder;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application with only what the screens and the monitor read from it: the DI
 * component and the database. The SDK set-up of SoloBatteryApplication.onCreate (image library,
 * crash and ad SDKs) and the services it starts are left out, so each test starts what it tests.
 */
public class ScreensTestApplication extends SoloBatteryApplication {

    @Override
    public void onCreate() {
        try {
            Field field = SoloBatteryApplication.class.getDeclaredField("appComponent");
            field.setAccessible(true);
            field.set(this, ComponentBuilder.builder().appModule(new AppModule(this)).build());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BatteryDbManager.getInstance().init();
    }

    /**
     * ButterKnife ignores clicks until a runnable it posts turns them on again. A click in an
     * earlier test can leave that runnable on a main looper that is gone, so a test that clicks
     * bound views turns them on first.
     */
    public static void allowClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
