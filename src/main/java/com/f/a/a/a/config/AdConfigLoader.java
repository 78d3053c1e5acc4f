/*
 * Downloads the mediation config over HTTP on a background thread and turns its JSON into
 * PreferenceStore entries keyed by ad id. buildRequestUrl forms the request, and loadAsync runs
 * downloadContent on a new thread and hands the body, possibly null, to the callback, which here
 * passes it to processConfig. Only one load thread is tracked, in static state, and each loadAsync
 * first interrupts an earlier one that is still running.
 */
package com.f.a.a.a.config;

import android.content.Context;
import android.support.v4.util.ArraySet;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mediation.ads.library.core.ResourceIds;
import com.bridenor.mediation.core.sdk.config.api.ApiConfig;
import com.bridenor.mediation.core.sdk.config.util.PackageInfoUtils;
import com.bridenor.mediation.core.sdk.config.util.PreferenceStore;

public class AdConfigLoader {
    /**
     * Holds the most recently started load; cancelLoad clears it only when that thread is still
     * alive.
     */
    private static Thread loadThread = null;

    public static void loadAsync(final String url, final ResponseCallback callback) {
        cancelLoad();
        loadThread = new Thread() {
            @Override
            public void run() {
                try {
                    String responseString = downloadContent(url);
                    if (null != callback) {
                        // Runs on the background thread, not the main thread, and also receives
                        // null when the download fails, so callbacks must handle both.
                        callback.onResponse(responseString);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        loadThread.start();
    }

    /**
     * Returns the whole body only for HTTP 200; a null url, any other status, or an I/O, protocol
     * or malformed-URL error yields null.
     */
    public static String downloadContent(String url) {
        if (url == null) {
            return null;
        }
        InputStream input = null;
        ByteArrayOutputStream output = null;
        String response = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read are each capped at 5 seconds, so a stalled server ends the load
            // with null instead of holding the thread indefinitely.
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Close");
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                input = connection.getInputStream();
                output = new ByteArrayOutputStream();
                byte[] buffer = new byte[128];
                int cnt;
                while ((cnt = input.read(buffer)) != -1) {
                    output.write(buffer, 0, cnt);
                }
                output.flush();
                // Decodes the bytes with the platform default charset.
                response = output.toString();
            } else {
                AdLog.error("AdsLibrary", "SDKInit responseCode is  not 200 ... ");
                return null;
            }
        } catch (ProtocolException e) {
            e.printStackTrace();
            return null;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }


    /**
     * Returns 1 when the body has code 200 and a parsable datas array; it returns -1 for empty
     * input, a null store, another code or malformed JSON. For datas
     * [{"ad_id":"a","admob_id":"x"},{"ad_id":"b","ps_slotId":"y"}] it stores a="1,x" and b="0,y"
     * and records {a,b} under cache_keys.
     */
    public static int processConfig(String jsonStr, PreferenceStore cacheManager) {
        if (TextUtils.isEmpty(jsonStr) || null == cacheManager) {
            return -1;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            int response_code = json.optInt("code");
            if (200 == response_code) {
                Set<String> cacheKeys = new ArraySet<>();
                //移除上次的配置
                Set<String> oldCacheKeys = cacheManager.getStringSet("cache_keys", null);
                // Old entries are removed before datas is read, so a response with code 200 but no
                // datas array ends with -1 and an emptied cache.
                clearCacheKeys(oldCacheKeys, cacheManager);
                JSONArray appParams = json.getJSONArray("datas");
                if (null != appParams) {
                    for (int i = 0; i < appParams.length(); i++) {
                        JSONObject jobj = (JSONObject) appParams.get(i);
                        String key = jobj.getString("ad_id");
                        String value = null;
                        if (jobj.has("admob_id")) {
                            value = jobj.getString("admob_id");
                        }
                        String value1 = null;
                        if (jobj.has("ps_slotId")) {
                            value1 = jobj.getString("ps_slotId");
                        }
                        if (!TextUtils.isEmpty(key)) {
                            // When both ids are present, the admob id is stored and ps_slotId is
                            // ignored.
                            if (!TextUtils.isEmpty(value)) {
                                //admob有效
                                cacheManager.putString(key, "1" + "," + value);
                            } else if (!TextUtils.isEmpty(value1)) {
                                //ping start 有效
                                cacheManager.putString(key, "0" + "," + value1);
                            }
                            // Keys are tracked even when neither id is present, so the next
                            // refresh clears them as well.
                            cacheKeys.add(key);
                        }
                    }
                }
                if (null != cacheKeys) {
                    //缓存广告id列表
                    cacheManager.putStringSet("cache_keys", cacheKeys);
                }
                return 1;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Joins the base URL, the request-path string resource and a query of package name, version
     * code and version name, e.g. ?app_id=com.example.app&app_version_code=3&app_version_name=1.0;
     * the values are appended without encoding.
     */
    public static String buildRequestUrl(Context context) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("?app_id=").append(context.getPackageName())
                .append("&app_version_code=")
                .append(PackageInfoUtils.getVersionCode(context))
                .append("&app_version_name=")
                .append(PackageInfoUtils.getVersionName(context));
        return ApiConfig.baseUrl + context.getString(ResourceIds.Strings.adslibrary_request_path) + buffer.toString();
    }

    /**
     * Removes each previously cached ad id; a null store or a null key set does nothing.
     */
    protected static void clearCacheKeys(Set<String> keys, PreferenceStore cm) {
        if (null != cm) {
            if (keys != null) {
                for (String key : keys) {
                    cm.remove(key);
                }
            }
        }
    }

    public interface ResponseCallback {
        void onResponse(String response);
    }

    /**
     * Interrupts only a live thread; a finished thread reference is left in place and is replaced
     * by the next loadAsync.
     */
    public static void cancelLoad() {
        if (null != loadThread) {
            if (loadThread.isAlive()) {
                loadThread.interrupt();
                loadThread = null;
            }
        }
    }
}
