/*
 * Serves SettingsModel from local preferences and the update endpoint. Reads and writes pass
 * straight to BatterySettings, except the lock flag, which PreferenceUtil stores against the
 * Context. Both time checks subtract a stored timestamp from System.currentTimeMillis.
 * fetchContent runs the network call off the main thread and posts the result to the main thread
 * through ContentCallback.
 */
package com.talvivia.android.solo.batteryapp.settings.model.impl;

import android.content.Context;

import com.talvivia.android.lib.charging.util.PreferenceUtil;
import com.talvivia.android.solo.batteryapp.network.ApiServiceFactory;
import com.talvivia.android.solo.batteryapp.network.CommonParams;
import com.talvivia.android.solo.batteryapp.network.model.ApiResponse;
import com.talvivia.android.solo.batteryapp.network.model.UpdateInfo;
import com.talvivia.android.solo.batteryapp.common.c.NetworkCrashSubscriber;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.utils.DeviceUtils;
import com.talvivia.android.solo.batteryapp.common.widget.TemperatureDialogFragment;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import javax.inject.Inject;

/**
 * Lock state is stored through PreferenceUtil under its own key. Every other value goes to the
 * BatterySettings member called in each method body.
 */
public final class SettingsModelImpl implements SettingsModel {
    /**
     * Used both for PreferenceUtil storage and for building request parameters and reading the
     * installed version code.
     */
    private final Context context;
    private final BatterySettings prefs;

    @Inject
    public SettingsModelImpl(Context context, BatterySettings prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public boolean isLockEnabled() {
        // Reads false until setLockEnabled has stored a value.
        return PreferenceUtil.getBoolean(
                context, "settings_battery_lock_key", false);
    }

    @Override
    public void setLockEnabled(boolean enabled) {
        PreferenceUtil.putBoolean(
                context, "settings_battery_lock_key", enabled);
    }

    @Override
    public boolean isSavePowerNotificationEnabled() {
        return prefs.isSavePowerNotificationEnabled();
    }

    @Override
    public void setSavePowerNotificationEnabled(boolean enabled) {
        prefs.setSavePowerNotificationEnabled(enabled);
    }

    @Override
    public boolean isChargeCompleteNotificationEnabled() {
        return prefs.isChargeCompleteNotificationEnabled();
    }

    @Override
    public void setChargeCompleteNotificationEnabled(boolean enabled) {
        prefs.setChargeCompleteNotificationEnabled(enabled);
    }

    @Override
    public long getLastBoostTime() {
        return prefs.getLastBoostTime();
    }

    @Override
    public long getLastBatteryTempTime() {
        return prefs.getLastBatteryTempTime();
    }

    @Override
    public void setLastBoostTime(long time) {
        prefs.setLastBoostTime(time);
    }

    @Override
    public void setLastSaveTime(int lastSaveTime) {
        prefs.setLastSaveTime(lastSaveTime);
    }

    @Override
    public void setLastDeepSaveTime(int lastDeepSaveTime) {
        prefs.setLastDeepSaveTime(lastDeepSaveTime);
    }

    @Override
    public boolean shouldRefresh() {
        // Reads the same stored value that getLastBoostTime returns.
        long lastCheckTime = prefs.getLastBoostTime();

        long delta = System.currentTimeMillis() - lastCheckTime;

        // 30 minutes is 1,800,000 ms, which fits in an int. For example, a boost stored 1,800,000
        // ms ago gives delta 1,800,000 and true, while one stored 1,799,999 ms ago gives false. A
        // stored time in the future gives a negative delta, so the result is false except when
        // delta is exactly -1.
        return (delta >= 30 * 60 * 1000 || delta == -1);
    }

    @Override
    public void setPowerSaveModeId(long id) {
        prefs.setPowerSaveModeId(id);
    }

    @Override
    public long getPowerSaveModeId() {
        // -1L is passed to BatterySettings as the fallback value.
        return prefs.getPowerSaveModeId(-1L);
    }

    @Override
    public void setVersionUpdateRemindTime(long time) {
        prefs.setVersionUpdateRemindTime(time);
    }

    @Override
    public boolean isDailyCheckDue() {
        long lastTime = getVersionUpdateRemindTime();
        long diff = System.currentTimeMillis() - lastTime;

        // A day is 86,400,000 ms, which still fits in int arithmetic. A remind time stored
        // 86,400,000 ms ago or earlier gives true.
        return (diff >= 24 * 60 * 60 * 1000);
    }

    /**
     * Public but not part of SettingsModel, so callers holding the interface cannot reach it.
     */
    public long getVersionUpdateRemindTime() {
        return prefs.getVersionUpdateRemindTime();
    }

    // Asks the server for the latest version and reports whether it is newer than the installed one.
    @Override
    public void fetchContent(final ContentCallback callback) {
        // The request is subscribed and unsubscribed on the io scheduler, and results are observed
        // on the Android main thread, so every callback method runs on the UI thread.
        ApiServiceFactory.getApiService()
                .checkUpdate(CommonParams.buildCommonParams(context))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new NetworkCrashSubscriber<ApiResponse<UpdateInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<UpdateInfo> response) {
                        // A newer version is reported only when the response is non-null, the code
                        // is 200, and the installed version code is strictly lower. For example,
                        // installed 12 against server 13 loads content, while 13 against 13 gives
                        // onNoUpdate. A null response or any other code also goes to onNoUpdate.
                        if (response != null && response.getCode() == 200
                                && DeviceUtils.getVersionCode(context) < response.getData().version) {
                            if (callback != null) {
                                callback.onContentLoaded(response.getData().content);
                            }
                        } else {
                            if (callback != null) {
                                callback.onNoUpdate();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A null callback is skipped silently here, as in onSuccess, so
                        // fetchContent accepts null.
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                });
    }

    @Override
    public boolean isBatteryManualGuideEnabled() {
        return prefs.isBatteryManualGuideEnabled();
    }

    @Override
    public void setBatteryManualGuideEnabled(boolean enabled) {
        prefs.setBatteryManualGuideEnabled(enabled);
    }

    @Override
    public TemperatureDialogFragment.TemperatureUnit getTemperatureUnit() {
        // The stored value maps as -1 to NONE and 0 to CENTIGRADE, and any other value, 1
        // included, maps to FAHRENHEIT.
        return prefs.getTemperatureUnit() == -1 ?
                TemperatureDialogFragment.TemperatureUnit.NONE :
                prefs.getTemperatureUnit() == 0 ?
                        TemperatureDialogFragment.TemperatureUnit.CENTIGRADE :
                        TemperatureDialogFragment.TemperatureUnit.FAHRENHEIT;
    }

    @Override
    public void setTemperatureUnit(TemperatureDialogFragment.TemperatureUnit unit) {
        // CENTIGRADE is stored as 0 and every other unit as 1, so passing NONE later reads back as
        // FAHRENHEIT.
        prefs.setTemperatureUnit(unit == TemperatureDialogFragment.TemperatureUnit.CENTIGRADE ? 0 : 1);
    }
}
