package com.pingstart.adsdk;

import android.content.Context;

/**
 * Stand-in for the PingStart ad SDK's entry point (minified name a_2), which is not served. Ads
 * are not rebuilt: initialising the SDK keeps nothing and starts nothing.
 */
public class a_2 {

    /**
     * Initialises the SDK for the given app id.
     */
    public static void a(Context context, String appId) {
    }
}
