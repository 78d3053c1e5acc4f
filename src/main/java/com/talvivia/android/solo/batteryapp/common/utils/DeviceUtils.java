/*
 * Static helpers that read device and app facts from Build fields, the package manager, system
 * settings and telephony. Each one swallows its expected failure and returns a fallback instead of
 * throwing, as noted per method.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Locale;

public class DeviceUtils {
    public static boolean isMiuiDevice() {
        // Tests run in order and the first match wins. Only the display string is upper-cased and
        // only the manufacturer is compared ignoring case; the model, device and product tests are
        // case-sensitive.
        boolean isMiuiDevice = false;
        try {
            if (Build.DISPLAY != null && Build.DISPLAY.toUpperCase().contains("MIUI")) {
                isMiuiDevice = true;
            } else if (Build.MODEL != null && Build.MODEL.contains("MI-ONE")) {
                isMiuiDevice = true;
            } else if (Build.DEVICE != null && Build.DEVICE.contains("mione")) {
                isMiuiDevice = true;
            } else if (Build.MANUFACTURER != null && Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                isMiuiDevice = true;
            } else if (Build.PRODUCT != null && Build.PRODUCT.contains("mione")) {
                isMiuiDevice = true;
            }
        } catch (Exception e) {
            // Any exception leaves the result false and is also sent to the Bugly crash reporter.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return isMiuiDevice;
    }

    /**
     * 版本名称
     */
    public static String getVersionName(Context context) {
        // Returns null when the package lookup fails, since the exception is ignored.
        String versionName = null;
        // The ComponentName only serves to get the context's package name for the lookup.
        ComponentName componentName = new ComponentName(context, context.getClass());
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(componentName.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * 版本号
     */
    public static int getVersionCode(Context context) {
        // 0 is returned when the package info cannot be read.
        int verCode = 0;
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi != null) {
            verCode = pi.versionCode;
        }
        return verCode;
    }

    /**
     * 屏幕亮度
     */
    public static int getScreenBrightness(Context context) {
        int value = 0;
        ContentResolver cr = context.getContentResolver();
        try {
            // Left at 0 when the brightness setting is missing.
            value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
        }
        return value;
    }

    /**
     * SIM卡国家代码
     */
    public static String getSimCountryCode(Context context) {
        // Returns an empty string when no two-letter code is found or any exception occurs,
        // including a null telephony service.
        String sim_iso = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String sim_country_iso = telephonyManager.getSimCountryIso();
            if (sim_country_iso != null && sim_country_iso.length() == 2) {
                sim_iso = sim_country_iso.toLowerCase(Locale.US);
            } else if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // fall back to the network country, except on CDMA
                String network_country_iso = telephonyManager.getNetworkCountryIso();
                if (network_country_iso != null && network_country_iso.length() == 2) {
                    sim_iso = network_country_iso.toLowerCase(Locale.US);
                }
            }
        } catch (Exception ex) {
        }
        return sim_iso;
    }

    /**
     * 获取Android ID
     */
    public static String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
