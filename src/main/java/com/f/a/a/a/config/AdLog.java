/*
 * Static helpers that pass an ad-library tag and message to Android's info or error log.
 */
package com.f.a.a.a.config;

import android.util.Log;

/**
 * Log of the ad library.
 */
public class AdLog {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
