/*
 * Defines the settings store and its update check. It covers paired getters and setters for
 * toggles, timestamps, a power-save mode id and the temperature unit, two time checks based on
 * stored timestamps, and fetchContent, which reports the check's result asynchronously through
 * ContentCallback.
 */
package com.talvivia.android.solo.batteryapp.settings.model;

import com.talvivia.android.solo.batteryapp.common.widget.TemperatureDialogFragment;

public interface SettingsModel {

    /**
     * fetchContent calls exactly one of these per request, depending on whether a newer version
     * was found, none was found, or the request failed.
     */
    interface ContentCallback {
        void onContentLoaded(String content);
        void onNoUpdate();
        void onError();
    }

    boolean isLockEnabled();

    void setLockEnabled(boolean enabled);

    boolean isSavePowerNotificationEnabled();

    void setSavePowerNotificationEnabled(boolean enabled);

    boolean isChargeCompleteNotificationEnabled();

    void setChargeCompleteNotificationEnabled(boolean enabled);

    long getLastBoostTime();

    void setLastBoostTime(long time);

    long getLastBatteryTempTime();

    /**
     * Unlike the long boost timestamp, these two save times are taken as int.
     */
    void setLastSaveTime(int lastSaveTime);

    void setLastDeepSaveTime(int lastDeepSaveTime);

    /**
     * True once at least 30 minutes have passed since the time stored through setLastBoostTime.
     */
    boolean shouldRefresh();

    void setPowerSaveModeId(long id);

    long getPowerSaveModeId();

    void setVersionUpdateRemindTime(long timestamp);

    /**
     * True once a full day has passed since the time stored through setVersionUpdateRemindTime.
     */
    boolean isDailyCheckDue();

    void fetchContent(ContentCallback callback);

    boolean isBatteryManualGuideEnabled();

    void setBatteryManualGuideEnabled(boolean enable);

    TemperatureDialogFragment.TemperatureUnit getTemperatureUnit();

    void setTemperatureUnit(TemperatureDialogFragment.TemperatureUnit unit);

}
