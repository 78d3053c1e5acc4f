package com.talvivia.android.solo.batteryapp.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

/**
 * Finds the content provider of the default launcher's favorites (its home-screen shortcuts).
 */
public class LauncherUtils {

    /**
     * The authority of a provider guarded by the launcher's READ_SETTINGS permission, or null.
     */
    public static String getAuthority(Context context) {
        return getAuthorityByPermission(context, "com.android.launcher.permission.READ_SETTINGS");
    }

    /**
     * The authority of the first installed provider whose read or write permission is the given
     * one, or null when none is found.
     */
    public static String getAuthorityByPermission(Context context, String permission) {
        if (TextUtils.isEmpty(permission)) {
            return null;
        }
        try {
            List<PackageInfo> packs = context.getPackageManager()
                    .getInstalledPackages(PackageManager.GET_PROVIDERS);
            if (packs == null) {
                return null;
            }
            for (PackageInfo pack : packs) {
                if (pack.providers == null) {
                    continue;
                }
                for (ProviderInfo provider : pack.providers) {
                    if (permission.equals(provider.readPermission) || permission.equals(provider.writePermission)) {
                        return provider.authority;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The package that answers the HOME intent by default, or "" when there is none.
     */
    public static String getLauncherPackageName(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo res = context.getPackageManager().resolveActivity(intent, 0);
        if (res == null || res.activityInfo == null) {
            return "";
        }
        // "android" is the chooser shown when no launcher is the default.
        if ("android".equals(res.activityInfo.packageName)) {
            return "";
        }
        return res.activityInfo.packageName;
    }
}
