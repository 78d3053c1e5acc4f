/*
 * Typed getters and setters over one injected SettingPreference store, each pair bound to a fixed
 * string key with its own default for when nothing has been saved. The battery lock flag is the
 * exception: it reads PreferenceUtil with the application instance, so it lives apart from
 * everything else here. Changing a key string makes earlier saved values unreachable, so the keys
 * must stay exactly as written, spellings included.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import com.talvivia.android.lib.charging.util.PreferenceUtil;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.d.SettingPreference;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * battery settings
 */
@Singleton
public class BatterySettings {
    /**
     * Backing store for every key in this class except the battery lock flag, supplied through the
     * injected constructor.
     */
    private final SettingPreference preferences;

    @Inject
    public BatterySettings(SettingPreference preferences) {
        this.preferences = preferences;
    }

    /**
     * Battery lock enabled
     */
    public boolean isBatteryLockEnabled() {
        // Read-only here, since this class has no setter for it; the value comes from
        // PreferenceUtil under its own key and defaults to false.
        return PreferenceUtil.getBoolean(SoloBatteryApplication.getInstance(), "settings_battery_lock_key", false);
    }

    /**
     * Save power notification
     */
    public boolean isSavePowerNotificationEnabled() {
        // Defaults to true, so the notification counts as enabled until it is explicitly turned
        // off.
        return preferences.getBoolean("KEY_SAVE_POWER_NOTIFICATION", true);
    }

    public void setSavePowerNotificationEnabled(boolean savePowerNotification) {
        preferences.putBoolean("KEY_SAVE_POWER_NOTIFICATION", savePowerNotification);
    }

    /**
     * Charge complete notification
     */
    public boolean isChargeCompleteNotificationEnabled() {
        return preferences.getBoolean("KEY_CHARGE_COMPLETE_NOTIFICATION", true);
    }

    public void setChargeCompleteNotificationEnabled(boolean chargeCompleteNotification) {
        preferences.putBoolean("KEY_CHARGE_COMPLETE_NOTIFICATION", chargeCompleteNotification);
    }

    /**
     * Last boost time
     */
    public long getLastBoostTime() {
        // Returns -1 until setLastBoostTime has stored a value, letting callers tell never-boosted
        // apart from a stored time.
        return preferences.getLong("KEY_LAST_BOOST_TIME", -1L);
    }

    public void setLastBoostTime(long lastBoostTime) {
        preferences.putLong("KEY_LAST_BOOST_TIME", lastBoostTime);
    }

    /**
     * Shortcut
     */
    public boolean isInitialized() {
        // Reads the shortcut-added key; setInitialized only ever writes true, so once set this
        // stays true.
        return preferences.getBoolean("KEY_BOOST_SHORT_CUT_ADDED", false);
    }

    public void setInitialized() {
        preferences.putBoolean("KEY_BOOST_SHORT_CUT_ADDED", true);
    }

    /**
     * Battery mode - Last save battery time
     */
    public int getLastSaveTime() {
        // Stored as an int with default 0; the deep-save value below follows the same rule under
        // its own key.
        return preferences.getInt("KEY_LAST_SAVE_TIME", 0);
    }

    public void setLastSaveTime(int lastSaveTime) {
        preferences.putInt("KEY_LAST_SAVE_TIME", lastSaveTime);
    }

    /**
     * Battery mode - Last deep save battery time
     */
    public void setLastDeepSaveTime(int lastDeepSaveTime) {
        preferences.putInt("KEY_LAST_DEEP_SAVE_TIME", lastDeepSaveTime);
    }

    public int getLastDeepSaveTime() {
        return preferences.getInt("KEY_LAST_DEEP_SAVE_TIME", 0);
    }

    /**
     * Battery temperature - Last battery temperature time
     */
    public long getLastBatteryTempTime() {
        // Like the boost time, -1 means no temperature time has been stored yet.
        return preferences.getLong("KEY_LAST_BATTERY_TEMP_TIME", -1L);
    }

    public void setLastBatteryTempTime(long lastBatteryTempTime) {
        preferences.putLong("KEY_LAST_BATTERY_TEMP_TIME", lastBatteryTempTime);
    }

    public boolean isPowerSaveModeToggle() {
        // Defaults to true; this class has no setter for this key.
        return preferences.getBoolean("KEY_POWER_SAVE_MODE_TOGGLE", true);
    }

    /**
     * 是否用户选择的使系统进入省电模式
     */
    public void setLowPowerSaveModeToggle(boolean isToggle) {
        preferences.putBoolean("KEY_LOW_POWER_SAVE_MODE_TOGGLE", isToggle);
    }

    public boolean isLowPowerSaveModeToggle() {
        return preferences.getBoolean("KEY_LOW_POWER_SAVE_MODE_TOGGLE", false);
    }

    /**
     * 充电是否退出省电模式
     */
    public void setChargeQuitLowPowerMode(boolean isQuit) {
        preferences.putBoolean("KEY_CHARGE_QUIT_LOW_POWER_MODE", isQuit);
    }

    public boolean isChargeQuitLowPowerMode() {
        // Defaults to true, so charging counts as quitting low power mode until set otherwise.
        return preferences.getBoolean("KEY_CHARGE_QUIT_LOW_POWER_MODE", true);
    }

    /**
     * 使用系统省电模式 - 返回省电模式类型的ID
     */
    public long getPowerSaveModeId(long id) {
        // The caller supplies the default, e.g. getPowerSaveModeId(0) returns 0 when no id has
        // been stored.
        return preferences.getLong("KEY_POWER_SAVE_MODE_ID", id);
    }

    public void setPowerSaveModeId(long id) {
        preferences.putLong("KEY_POWER_SAVE_MODE_ID", id);
    }

    /**
     * version update remind time
     */
    public void setVersionUpdateRemindTime(long versionUpdateReminderTime) {
        preferences.putLong("KEY_VERSION_UPDATE_REMIND_TIME", versionUpdateReminderTime);
    }

    public long getVersionUpdateRemindTime() {
        return preferences.getLong("KEY_VERSION_UPDATE_REMIND_TIME", -1L);
    }

    public boolean isPraiseClicked() {
        // Defaults to true even before any click is recorded.
        return preferences.getBoolean("KEY_PRAISE_CLICK_FLAG", true);
    }

    public void setPraiseClicked(boolean praiseClicked) {
        preferences.putBoolean("KEY_PRAISE_CLICK_FLAG", praiseClicked);
    }

    /**
     * result page guide config
     */
    public void setResultGuideConfig(String config) {
        preferences.putString("KEY_RESULT_GUIDE_CONFIG", config);
    }

    public String getResultGuideConfig() {
        // The default is a brace-wrapped list of four category counts, returned as a plain string
        // for callers to parse when nothing was stored.
        return preferences.getString("KEY_RESULT_GUIDE_CONFIG",
                "{category_app: 1,category_rate: 3,category_function: 5,category_hot_word: 1}");
    }

    /**
     * Temperature unit
     */
    public void setTemperatureUnit(int unit) {
        preferences.putInt("KEY_TEMPERATURE_UNIT", unit);
    }

    public int getTemperatureUnit() {
        // Unit codes are plain ints; 1 is returned when no unit has been stored.
        return preferences.getInt("KEY_TEMPERATURE_UNIT", 1);
    }

    /**
     * Battery manual guide switch
     */
    public boolean isBatteryManualGuideEnabled() {
        // The key keeps its existing spelling; renaming it would drop values already saved under
        // it.
        return preferences.getBoolean("KEY_BATTERY_MANUAL_GUDIE", true);
    }

    public void setBatteryManualGuideEnabled(boolean enable) {
        preferences.putBoolean("KEY_BATTERY_MANUAL_GUDIE", enable);
    }

    /**
     * True until setFirstLaunchDone runs; nothing in this class sets it back to true.
     */
    public boolean isFirstLaunch(){
        return preferences.getBoolean("KEY_INITIALIZE_GUIDE", true);
    }

    public void setFirstLaunchDone(){
        preferences.putBoolean("KEY_INITIALIZE_GUIDE", false);
    }
}
