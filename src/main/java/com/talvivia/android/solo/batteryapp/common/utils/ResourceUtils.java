/*
 * Resolves string and string-array resource ids through the application instance, so callers need
 * no Context of their own.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;

public class ResourceUtils {
    public static String getString(int resId) {
        return SoloBatteryApplication.getInstance().getResources().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return SoloBatteryApplication.getInstance().getResources().getStringArray(resId);
    }

}
