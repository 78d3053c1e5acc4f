/*
 * Robolectric tests of the scan in BoostLegacyHelper and BoostModernHelper. Setup installs fake
 * packages with chosen flags in the shadow PackageManager. Each test then sets running processes
 * or services on the shadow ActivityManager. It scans with a protected-package list and idles the
 * main looper until onScanFinished delivers the result. The tests check which running packages are
 * kept, in what order, and which progress events come first.
 */
package com.talvivia.android.boostlibrary.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.solo.batteryapp.PhoneApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BoostHelperTest {
    private Context context;
    private ActivityManager activityManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Mail, game and guard are plain user apps, builtin is a system app, and updated is a
        // system app with an update. systemui has no flags, so only its name can exclude it.
        install("com.example.mail", 0);
        install("com.example.game", 0);
        install("com.example.guard", 0);
        install("com.example.builtin", ApplicationInfo.FLAG_SYSTEM);
        install("com.example.updated", ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
        install("com.android.systemui", 0);
    }

    @Test
    public void scanListsRunningAppsLessOwnProtectedIgnoredAndBuiltIn() {
        // Trace: own package, guard (protected), systemui, builtin (system), uninstalled (no
        // package entry) and the second mail process (pid 9) are dropped. Mail, updated and game
        // are kept in first-seen order.
        shadowOf(activityManager).setProcesses(Arrays.asList(
                process(context.getPackageName(), 1),
                process("com.example.mail", 2),
                process("com.example.guard", 3),
                process("com.android.systemui", 4),
                process("com.example.builtin", 5),
                process("com.example.updated", 6),
                process("com.example.uninstalled", 7),
                process("com.example.game", 8),
                process("com.example.mail", 9)));

        Recorder recorder = scan(new BoostLegacyHelper(context), true);

        assertEquals(Arrays.asList("com.example.mail", "com.example.updated", "com.example.game"),
                recorder.packages());
        // The scan resets first, then numbers items from 1 with a total of 3, which is the count
        // after filtering, so filtering finishes before any item is reported.
        assertEquals(Arrays.asList("reset", "1/3 com.example.mail", "2/3 com.example.updated",
                "3/3 com.example.game", "finished"), recorder.events);
    }

    @Test
    public void modernHelperAlsoReadsRunningServices() {
        // With no processes, the game package can only come from the running-services list.
        shadowOf(activityManager).setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.service = new ComponentName("com.example.game", "com.example.game.SyncService");
        service.pid = 12;
        shadowOf(activityManager).setServices(Collections.singletonList(service));

        Recorder recorder = scan(new BoostModernHelper(context), true);

        assertTrue(recorder.packages().contains("com.example.game"));
        assertTrue(!recorder.packages().contains("com.example.guard"));
    }

    private Recorder scan(BoostHelper helper, boolean skipGuard) {
        Recorder recorder = new Recorder();
        // The first argument receives progress events. The second is the protected list: guard
        // alone when skipGuard is set, otherwise empty.
        helper.scan(recorder, skipGuard ? Collections.singletonList("com.example.guard")
                : Collections.<String>emptyList(), false);
        long end = System.currentTimeMillis() + 5000;
        // The loop polls until onScanFinished stores a list or 5 s pass; on timeout result stays
        // null.
        while (recorder.result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return recorder;
    }

    /**
     * Each package is registered with the shadow PackageManager along with its flags. A package
     * that was never installed, like the uninstalled one, has no entry the helpers could find.
     */
    private void install(String packageName, int flags) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
    }

    /**
     * The process name and its single package-list entry are both set to the package name.
     */
    private static ActivityManager.RunningAppProcessInfo process(String packageName, int pid) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = packageName;
        info.pid = pid;
        info.pkgList = new String[]{packageName};
        return info;
    }

    /**
     * Events are stored as text such as "1/3 com.example.mail" so the whole sequence can be
     * compared at once. packages() throws NullPointerException if the scan never finished, because
     * result is still null.
     */
    private static class Recorder implements BoostHelper.BoostProgressListener {
        final List<String> events = new ArrayList<>();
        List<AppInfo> result;

        @Override
        public void onScanReset() {
            events.add("reset");
        }

        @Override
        public void onItemScanned(int index, int total, String packageName) {
            events.add(index + "/" + total + " " + packageName);
        }

        @Override
        public void onScanFinished(List<AppInfo> list) {
            events.add("finished");
            result = list;
        }

        List<String> packages() {
            List<String> packages = new ArrayList<>();
            for (AppInfo app : result) {
                packages.add(app.getPackageName());
            }
            return packages;
        }
    }
}
