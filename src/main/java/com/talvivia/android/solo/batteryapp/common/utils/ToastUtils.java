/*
 * Shows messages through one Toast that is created lazily and then reused, so a new message
 * replaces the text of the current one rather than creating another.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import android.widget.Toast;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;

public class ToastUtils {
    private static Toast toast;

    private static Toast getToast() {
        // Created on first use with the application context.
        if (toast == null) {
            toast = Toast.makeText(SoloBatteryApplication.getInstance(), "", Toast.LENGTH_SHORT);
        }
        return toast;
    }

    public static void showToast(int resId) {
        getToast().setText(resId);
        getToast().show();
    }

    public static void showToast(String msg) {
        getToast().setText(msg);
        getToast().show();
    }

}
