package com.talvivia.android.solo.batteryapp.network;

import com.talvivia.android.solo.batteryapp.network.model.ApiResponse;
import com.talvivia.android.solo.batteryapp.network.model.BatterySearchResult;
import com.talvivia.android.solo.batteryapp.network.model.CategoryWeights;
import com.talvivia.android.solo.batteryapp.network.model.HotWordsResponse;
import com.talvivia.android.solo.batteryapp.network.model.UpdateInfo;

import d.c.f;
import d.c.u;

import e.f_2;

import java.util.Map;

/**
 * Every call except sendHotWordsAnalytics is wrapped in ApiResponse with the endpoint's payload
 * type.
 */
public interface BatteryApi {

    @f(a = "api/battery/result")
    f_2<ApiResponse<CategoryWeights>> fetchBatteryResult();

    @f(a = "contents/hotwords")
    f_2<ApiResponse<HotWordsResponse>> fetchHotWords(@u(a = true) Map<String, String> params);

    @f(a = "api/battery/search")
    f_2<ApiResponse<BatterySearchResult>> searchBattery(@u(a = true) Map<String, String> params);

    /**
     * Returns f_2<String> rather than ApiResponse, so callers get no code or data field.
     */
    @f(a = "analytics/hotwords")
    f_2<String> sendHotWordsAnalytics(@u(a = true) Map<String, String> params);

    @f(a = "api/battery/update/")
    f_2<ApiResponse<UpdateInfo>> checkUpdate(@u(a = true) Map<String, String> params);

}
