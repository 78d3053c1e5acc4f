/*
 * Sends the library's debug messages to Logcat under one fixed tag.
 */
package com.talvivia.android.boostlibrary.util;

import android.util.Log;

public class BoostLog {
    private static final String TAG = "BoostLibrary";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
