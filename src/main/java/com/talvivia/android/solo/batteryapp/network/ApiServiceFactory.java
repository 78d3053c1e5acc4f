/*
 * Builds one Retrofit client for BatteryApi on the first getApiService() call and returns that
 * same instance afterwards. The client decodes bodies with Gson, returns RxJava Observables and
 * uses OkHttp with 600-second read and connect timeouts.
 */
package com.talvivia.android.solo.batteryapp.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiServiceFactory {

    /**
     * The app's server. The system property batteryapp.api.base, when set, replaces it (a local
     * stand-in for runs and tests).
     */
    static final String DEFAULT_BASE_URL = "http://api.batteryapp.example";

    private static BatteryApi apiService = null;

    private ApiServiceFactory() {
    }

    /**
     * synchronized makes the null check and the assignment atomic, so concurrent first calls build
     * only one client. The base-URL property is read once, at that build, and never again.
     */
    public static synchronized BatteryApi getApiService() {
        if (apiService == null) {
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .readTimeout(600L, TimeUnit.SECONDS)
                    .connectTimeout(600L, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(System.getProperty("batteryapp.api.base", DEFAULT_BASE_URL))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okClient)
                    .build();
            apiService = retrofit.create(BatteryApi.class);
        }
        return apiService;
    }
}
