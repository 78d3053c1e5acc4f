package com.talvivia.android.boostlibrary.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;
import java.util.Map;

/**
 * From Android 5.1 the process list holds only this app, so the running services are read as
 * well. From Android 8.0 those too are only this app's, and the installed apps that are not in the
 * stopped state (started since they were last force-stopped) stand for the running ones.
 */
public class BoostModernHelper extends BoostHelper {

    public BoostModernHelper(Context context) {
        super(context);
    }

    @Override
    protected void findRunningPackages(ActivityManager activityManager, PackageManager packageManager,
                                       Map<String, List<Integer>> running) {
        BoostLegacyHelper.addProcesses(activityManager, running);
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                if (service.service != null) {
                    addRunning(running, service.service.getPackageName(), service.pid);
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
                if ((info.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                    addRunning(running, info.packageName, 0);
                }
            }
        }
    }
}
