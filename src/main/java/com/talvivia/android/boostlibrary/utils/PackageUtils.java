package com.talvivia.android.boostlibrary.utils;

import android.content.pm.PackageManager;

public class PackageUtils {

    /**
     * True when the package is installed and has a launcher entry, i.e. an app the user can see.
     */
    public static boolean isInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return packageManager.getLaunchIntentForPackage(packageName) != null;
    }
}
