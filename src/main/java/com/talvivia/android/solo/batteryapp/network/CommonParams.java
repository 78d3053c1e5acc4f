/*
 * Builds a map of device, app and time fields for use as query parameters. It is a LinkedHashMap,
 * so entries keep their insertion order.
 */
package com.talvivia.android.solo.batteryapp.network;

import android.content.Context;
import android.os.Build;

import com.talvivia.android.solo.batteryapp.common.utils.DeviceUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommonParams {

    public static Map<String, String> buildCommonParams(Context context) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("lan", DeviceUtils.getSimCountryCode(context));
        params.put("osv", String.valueOf(Build.VERSION.SDK_INT));
        params.put("app_id", "com.talvivia.android.solo.batteryapp");
        params.put("app_version_code", String.valueOf(DeviceUtils.getVersionCode(context)));
        // aid and device_id both hold the Android ID, read by two separate calls.
        params.put("aid", DeviceUtils.getAndroidId(context));
        params.put("device_id", DeviceUtils.getAndroidId(context));
        // Seconds since the epoch, truncated by integer division: 1700000000999 ms becomes
        // 1700000000.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }
}
