/*
 * Reads this app's package info from the PackageManager and gives fallbacks when it is missing:
 * null, "" or 0.
 */
package com.bridenor.mediation.core.sdk.config.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageInfoUtils {

    /**
     * Returns null when the context is null or the lookup throws either caught exception. The
     * stack trace is printed and the exception is not passed on.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo info = null;
        if (context != null) {
            try {
                String pkg = context.getPackageName();
                info = context.getPackageManager().getPackageInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * Returns "" for a null context or missing info, and otherwise returns versionName as stored.
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }

        PackageInfo info = getPackageInfo(context);
        if (info != null) {
            return info.versionName;
        } else {
            return "";
        }
    }

    /**
     * Returns 0 for a null context or missing info, and otherwise returns versionCode.
     */
    public static int getVersionCode(Context context) {
        int code = 0;
        if (context != null) {
            PackageInfo info = getPackageInfo(context);
            if (info != null) {
                code = info.versionCode;
            }
        }
        return code;
    }
}
