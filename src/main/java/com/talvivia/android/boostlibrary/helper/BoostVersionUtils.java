package com.talvivia.android.boostlibrary.helper;

import android.os.Build;

public class BoostVersionUtils {

    /**
     * From Android 5.1 (API 22) the running-process list no longer shows other apps, so the
     * modern scanner is needed.
     */
    public static boolean isModernVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * From Android 8.0 the App-info page and its force-stop dialog open more slowly; the deep
     * boost's alternate mode gives each app a longer timeout there.
     */
    public static boolean isVersionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
