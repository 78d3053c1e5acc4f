package com.talvivia.android.boostlibrary.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import com.talvivia.android.boostlibrary.config.BoostIgnoreList;
import com.talvivia.android.boostlibrary.model.AppInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Scans the apps that run on the phone. Subclasses say where the running packages come from; this
 * class drops this app, the ignore list, system apps and the caller's skip list, reads the memory
 * when asked, and reports on the main thread: onScanReset, one onItemScanned per app kept, then
 * onScanFinished with the list.
 */
public abstract class BoostHelper {
    protected final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BoostHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Runs on its own thread. withMemory also reads each app's memory, which takes a system call
     * per app.
     */
    public void scan(final BoostProgressListener listener, final Collection<String> skipPackages,
                     final boolean withMemory) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                scanNow(listener, skipPackages, withMemory);
            }
        }, "boost-scan").start();
    }

    private void scanNow(final BoostProgressListener listener, Collection<String> skipPackages,
                         boolean withMemory) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onScanReset();
            }
        });
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager packageManager = context.getPackageManager();
        Map<String, List<Integer>> running = new LinkedHashMap<>();
        findRunningPackages(activityManager, packageManager, running);

        List<ApplicationInfo> candidates = new ArrayList<>();
        for (String packageName : running.keySet()) {
            if (packageName.equals(context.getPackageName())
                    || BoostIgnoreList.getPackages().contains(packageName)
                    || (skipPackages != null && skipPackages.contains(packageName))) {
                continue;
            }
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                // Updated system apps are the user's to stop; built-in ones are left alone.
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                        || (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                    candidates.add(info);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A process whose package is gone has nothing to stop.
            }
        }

        final List<AppInfo> result = new ArrayList<>();
        final int total = candidates.size();
        for (int i = 0; i < total; i++) {
            ApplicationInfo info = candidates.get(i);
            AppInfo appInfo = new AppInfo();
            appInfo.setPackageName(info.packageName);
            appInfo.setAppName(String.valueOf(packageManager.getApplicationLabel(info)));
            if (withMemory) {
                long pssKb = readPss(activityManager, running.get(info.packageName));
                appInfo.setProcessSize(pssKb);
                appInfo.setMemory(pssKb * 1024L);
            }
            result.add(appInfo);
            final int index = i + 1;
            final String packageName = info.packageName;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onItemScanned(index, total, packageName);
                }
            });
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onScanFinished(result);
            }
        });
    }

    /**
     * Adds each running package with the pids of its processes (an empty list when no pid is
     * known) to running, in the order found.
     */
    protected abstract void findRunningPackages(ActivityManager activityManager, PackageManager packageManager,
                                                Map<String, List<Integer>> running);

    protected static void addRunning(Map<String, List<Integer>> running, String packageName, int pid) {
        List<Integer> pids = running.get(packageName);
        if (pids == null) {
            pids = new ArrayList<>();
            running.put(packageName, pids);
        }
        if (pid > 0 && !pids.contains(pid)) {
            pids.add(pid);
        }
    }

    private static long readPss(ActivityManager activityManager, List<Integer> pids) {
        if (pids == null || pids.isEmpty()) {
            return 0;
        }
        int[] pidArray = new int[pids.size()];
        for (int i = 0; i < pidArray.length; i++) {
            pidArray[i] = pids.get(i);
        }
        long pss = 0;
        Debug.MemoryInfo[] infos = activityManager.getProcessMemoryInfo(pidArray);
        if (infos != null) {
            for (Debug.MemoryInfo info : infos) {
                pss += info.getTotalPss();
            }
        }
        return pss;
    }

    /**
     * All three run on the main thread. index is 1-based among the apps kept.
     */
    public interface BoostProgressListener {
        default void onScanReset() {
        }

        void onItemScanned(int index, int total, String packageName);

        void onScanFinished(List<AppInfo> list);
    }
}
