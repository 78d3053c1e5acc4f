package com.talvivia.android.solo.batteryapp.settings.model;

import com.talvivia.android.solo.batteryapp.common.widget.TemperatureDialogFragment;

public interface SettingsModel {

    /**
     * SettingsModelImpl calls exactly one of these per fetchContent. onContentLoaded carries the
     * server's update text.
     */
    interface ContentCallback {
        void onContentLoaded(String content);
        void onNoUpdate();
        void onError();
    }

    boolean isLockEnabled();

    void setLockEnabled(boolean enabled);

    boolean isAlertEnabled();

    void setAlertEnabled(boolean enabled);

    boolean isVibrationEnabled();

    void setVibrationEnabled(boolean enabled);

    long getLastUpdateTime();

    void setLastUpdateTime(long time);

    long getCheckInterval();

    void setBatteryLevelMark(int mark);

    void setStatusCode(int code);

    /**
     * True once at least 30 minutes have passed since the time stored through setLastUpdateTime.
     */
    boolean shouldRefresh();

    void setLastNotifyTime(long time);

    long getSavedTimestamp();

    void setSavedTimestamp(long timestamp);

    /**
     * True once a full day has passed since the time stored through setSavedTimestamp.
     */
    boolean isDailyCheckDue();

    void fetchContent(ContentCallback callback);

    boolean isNightModeEnabled();

    void setNightMode(boolean enable);

    TemperatureDialogFragment.TemperatureUnit getTemperatureUnit();

    void setTemperatureUnit(TemperatureDialogFragment.TemperatureUnit unit);

}
