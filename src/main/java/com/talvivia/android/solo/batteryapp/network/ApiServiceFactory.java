package com.talvivia.android.solo.batteryapp.network;

import b.x;

import d.a.a.i;
import d.n;

import java.util.concurrent.TimeUnit;

public class ApiServiceFactory {

    private static BatteryApi apiService = null;

    private ApiServiceFactory() {
    }

    /**
     * Synchronized, so only the first caller builds the service and later callers reuse the cached
     * one.
     */
    public static synchronized BatteryApi getApiService() {
        if (apiService == null) {
            x okClient = new x.a_2()
                    .b(600L, TimeUnit.SECONDS)
                    .a(600L, TimeUnit.SECONDS)
                    .a();
            n retrofit = new n.a_2()
                    .a(d.b.a.a_2.a())
                    .a("http://api.batteryapp.example")
                    .a(i.a())
                    .a(okClient)
                    .a();
            // The result is cached; builder settings apply only to the first call.
            apiService = retrofit.a(BatteryApi.class);
        }
        return apiService;
    }
}
