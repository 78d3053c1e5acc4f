/*
 * Fills BoostHelper's running map from the system's running-process list alone. Its static
 * addProcesses is also reused by BoostModernHelper before that class adds services.
 */
package com.talvivia.android.boostlibrary.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.Map;

/**
 * The running app processes, as the phone reported them to any app before Android 5.1.
 */
public class BoostLegacyHelper extends BoostHelper {

    public BoostLegacyHelper(Context context) {
        super(context);
    }

    @Override
    protected void findRunningPackages(ActivityManager activityManager, PackageManager packageManager,
                                       Map<String, List<Integer>> running) {
        addProcesses(activityManager, running);
    }

    /**
     * Package-private, so BoostModernHelper can reuse it. A null process list adds nothing.
     */
    static void addProcesses(ActivityManager activityManager, Map<String, List<Integer>> running) {
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // One process can carry several packages. Each package gets that process's pid, and
            // addRunning stores a repeated pid only once per package.
            if (process.pkgList != null) {
                for (String packageName : process.pkgList) {
                    addRunning(running, packageName, process.pid);
                }
            }
        }
    }
}
