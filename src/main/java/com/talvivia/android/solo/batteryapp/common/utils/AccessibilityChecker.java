package com.talvivia.android.solo.batteryapp.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.talvivia.android.solo.batteryapp.R;

/**
 * Gate before the deep-boost guide: the phone must have an accessibility settings screen to send
 * the user to.
 */
public class AccessibilityChecker {

    /**
     * True when the accessibility settings can be opened; otherwise tells the user and gives
     * false.
     */
    public static boolean check(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            return true;
        }
        ToastUtils.showToast(activity.getString(R.string.accessibility_settings_missing));
        return false;
    }
}
