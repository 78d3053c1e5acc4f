package com.d.b;

import android.content.Context;

/**
 * Stand-in for Umeng's UMConfigure under its minified name (analytics SDK, not served):
 * a(Context, appKey, channel, deviceType, pushSecret) is init, a(boolean) is setLogEnabled. It
 * keeps and sends nothing.
 */
public class a_2 {

    public static void a(Context context, String appKey, String channel, int deviceType,
            String pushSecret) {
    }

    public static void a(boolean enabled) {
    }
}
