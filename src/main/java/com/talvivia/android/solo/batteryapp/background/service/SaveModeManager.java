/*
 * Process-wide singleton that reads the nested power-save toggles from preferences and applies a
 * chosen SaveMode. A mode is applied only when the main toggle is on. Applying it caches the mode,
 * stores its id, sets the charge controller's mode text, and posts BatteryTemperature(2) on
 * EventBus.
 */
package com.talvivia.android.solo.batteryapp.background.service;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.background.event.BatteryTemperature;
import com.talvivia.android.solo.batteryapp.common.d.SettingPreference;
import com.talvivia.android.solo.batteryapp.common.system.impl.SettingsControllerImpl;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;

import com.talvivia.android.lib.charging.controller.ChargeController;

import org.greenrobot.eventbus.EventBus;

public class SaveModeManager {

    private static volatile SaveModeManager instance;

    /**
     * Built on the first getInstance(), so the application instance must already exist by then.
     */
    private BatterySettings prefs = new BatterySettings(new SettingPreference(SoloBatteryApplication.getInstance()));

    private final SettingsControllerImpl modeCache = new SettingsControllerImpl();

    private SaveModeManager() {
    }

    public static SaveModeManager getInstance() {
        // Double-checked locking: the volatile field makes a fully constructed instance visible to
        // other threads, and the second null check inside the lock stops two threads each creating
        // one.
        if (instance == null) {
            synchronized (SaveModeManager.class) {
                if (instance == null)
                    instance = new SaveModeManager();
            }
        }
        return instance;
    }

    public boolean isPowerSaveEnabled() {
        return prefs.isPowerSaveModeToggle();
    }

    public boolean isSaveModeActive() {
        return isPowerSaveEnabled() && prefs.isLowPowerSaveModeToggle();
    }

    public boolean isChargingSaveActive() {
        return isPowerSaveEnabled() && isSaveModeActive() && prefs.isChargeQuitLowPowerMode();
    }

    public void applySaveMode(SaveMode mode){
        // When the main toggle is off, nothing changes: the cache, the stored id and the
        // controller text keep their old values and no event is posted.
        if (isPowerSaveEnabled()) {

            modeCache.applyMode(mode);
            // The ID is stored before the event is posted, so a listener reading getPowerSaveModeId
            // sees the new mode.
            prefs.setPowerSaveModeId(mode.getId());
            ChargeController.getInstance().setModeText(mode.getName());

            EventBus.getDefault().post(new BatteryTemperature(2));

        }
    }

}
