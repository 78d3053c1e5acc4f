/*
 * Retrofit interface in which each method maps to one GET path relative to ApiServiceFactory's
 * base URL. Each returns an RxJava Observable that sends the request when subscribed. The four
 * methods that take a query map declare encoded = true, so keys and values go into the URL as
 * given and callers must percent-encode them.
 */
package com.talvivia.android.solo.batteryapp.network;

import com.talvivia.android.solo.batteryapp.network.model.ApiResponse;
import com.talvivia.android.solo.batteryapp.network.model.CategoryWeights;
import com.talvivia.android.solo.batteryapp.network.model.HotWordsResponse;
import com.talvivia.android.solo.batteryapp.network.model.SearchUrlConfig;
import com.talvivia.android.solo.batteryapp.network.model.UpdateInfo;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

import java.util.Map;

/**
 * Every call except reportHotWordClick is wrapped in ApiResponse with the endpoint's payload
 * type.
 */
public interface BatteryApi {

    @GET("api/battery/result")
    Observable<ApiResponse<CategoryWeights>> fetchCategoryWeights();

    @GET("contents/hotwords")
    Observable<ApiResponse<HotWordsResponse>> getHotWords(@QueryMap(encoded = true) Map<String, String> params);

    @GET("api/battery/search")
    Observable<ApiResponse<SearchUrlConfig>> getSearchConfig(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * Returns Observable<String> rather than ApiResponse, so callers get no code or data field.
     */
    @GET("analytics/hotwords")
    Observable<String> reportHotWordClick(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * Unlike the other paths, this one ends with a slash, and Retrofit keeps it as written.
     */
    @GET("api/battery/update/")
    Observable<ApiResponse<UpdateInfo>> checkUpdate(@QueryMap(encoded = true) Map<String, String> params);

}
