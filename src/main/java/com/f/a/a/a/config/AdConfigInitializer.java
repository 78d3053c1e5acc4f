/*
 * Starts an asynchronous fetch of the ad-slot mapping and stores the parsed entries in a lazily
 * created PreferenceStore, running on the loader's thread; the cache time is stamped only when
 * parsing reports success.
 */
package com.f.a.a.a.config;

import android.content.Context;

import com.bridenor.mediation.core.sdk.config.util.CacheTimeUtils;
import com.bridenor.mediation.core.sdk.config.util.PreferenceStore;

/**
 * 读取广告位于接口id的映射关系的
 */
public class AdConfigInitializer {
    /**
     * Created on the first load and reused afterwards, so repeated init calls share one store.
     */
    private static PreferenceStore cacheManager;

    public static void init(Context context) {
        loadConfig(context);
    }

    public static void loadConfig(Context context) {
        if (null == cacheManager) {
            cacheManager = new PreferenceStore(context);
        }
        String url = AdConfigLoader.buildRequestUrl(context);
        AdConfigLoader.loadAsync(url, new AdConfigLoader.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                int status = AdConfigLoader.processConfig(response, cacheManager);
                AdLog.info("adslibrary", "Mediation后台数据，解析状态： " + status + ", 1为成功，-1为失败");
                // processConfig returns 1 on success and -1 otherwise, so a failed download or
                // parse leaves the previous cache time untouched.
                if (1 == status) {
                    CacheTimeUtils.updateCacheTime(cacheManager);
                }
            }
        });
    }
}
