package com.talvivia.android.boostlibrary.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

import com.talvivia.android.solo.batteryapp.common.config.ProtectedPackages;

import java.util.List;

public class CleanupHelper {

    /**
     * On handler's thread, asks the system to end the cached background processes of other apps
     * (the protected ones left alone), which frees memory while a deep boost goes through Settings.
     */
    public static void cleanup(final Context context, final ActivityManager activityManager, Handler handler) {
        final String ownPackage = context.getPackageName();
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                if (processes == null) {
                    return;
                }
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.importance < ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND
                            || process.pkgList == null) {
                        continue;
                    }
                    for (String packageName : process.pkgList) {
                        if (!packageName.equals(ownPackage) && !ProtectedPackages.getPackages().contains(packageName)) {
                            activityManager.killBackgroundProcesses(packageName);
                        }
                    }
                }
            }
        });
    }
}
