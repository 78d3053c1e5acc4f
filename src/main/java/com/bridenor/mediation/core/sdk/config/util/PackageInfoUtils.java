package com.bridenor.mediation.core.sdk.config.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageInfoUtils {

    /**
     * Returns null for a null context or a failed lookup; errors are printed, never thrown.
     */
    public static PackageInfo getPackageInfo2(Context paramContext) {
        PackageInfo info = null;
        if (paramContext != null) {
            try {
                String pkg = paramContext.getPackageName();
                // Flag 0 asks only for the basic fields, which include both version values.
                info = paramContext.getPackageManager().getPackageInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
                localNameNotFoundException.printStackTrace();
            } catch (NullPointerException localNullPointerException) {
                localNullPointerException.printStackTrace();
            }
        }
        return info;
    }

    /**
     * Gives "" when the context or package info is missing; versionName itself may still be null.
     */
    public static String getVersionName(Context paramContext) {
        if (paramContext == null) {
            return "";
        }

        PackageInfo info = getPackageInfo2(paramContext);
        if (info != null) {
            return info.versionName;
        } else {
            return "";
        }
    }

    /**
     * Returns 0 when the version cannot be read.
     */
    public static int getVersionCode(Context paramContext) {
        int code = 0;
        if (paramContext != null) {
            PackageInfo info = getPackageInfo2(paramContext);
            if (info != null) {
                code = info.versionCode;
            }
        }
        return code;
    }
}
