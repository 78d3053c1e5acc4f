/*
 * Starts the SDK by handing the context and app ID to a_2.a, then running
 * AdConfigInitializer.init.
 */
package com.bridenor.mediation.core.sdk.manager;

import android.content.Context;

import com.f.a.a.a.config.AdConfigInitializer;

public class AdsInitializer {

    public static void initialize(Context context, String appId) {
        com.pingstart.adsdk.a_2.a(context, appId);
        AdConfigInitializer.init(context);
    }
}
