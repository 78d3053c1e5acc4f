package com.d.a.a;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for Umeng's UMADplus under its minified name (analytics SDK, not served): a(...) is
 * track(Context, eventName, properties). It keeps and sends nothing.
 */
public class a_2 {

    public static void a(Context context, String eventName, Map<String, Object> properties) {
    }
}
