package com.talvivia.android.solo.batteryapp.background;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.talvivia.android.solo.batteryapp.background.task.impl.SaveTipNotifierImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The boost tip: after the app scan, a notification names the apps still running, or nothing is
 * posted when none are.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreensTestApplication.class)
public class SaveTipNotifierTest {

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void running(String... packageNames) {
        Context context = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        int pid = 300;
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

    private static void scan() throws InterruptedException {
        new SaveTipNotifierImpl().show();
        for (int i = 0; i < 100 && shadowOf(notifications()).getNotification(2) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void runningAppsBringTheBoostTip() throws Exception {
        running("com.example.mail", "com.example.game");
        scan();
        assertNotNull(shadowOf(notifications()).getNotification(2));
    }

    @Test
    public void nothingRunningPostsNothing() throws Exception {
        running();
        scan();
        assertNull(shadowOf(notifications()).getNotification(2));
    }
}
