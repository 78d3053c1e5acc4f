/*
 * Scores a SaveMode by summing ten per-setting penalties. Memory-cleaning and sleep values are
 * matched exactly against SaveModeHelper's interval arrays. The five toggles count only at 0. Wifi
 * and vibration consult the device's current state through SettingsControllerImpl when the mode
 * holds neither 0 nor 1.
 */
package com.talvivia.android.solo.batteryapp.save.mvp.impl;

import com.talvivia.android.solo.batteryapp.common.system.impl.SettingsControllerImpl;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.save.format.SaveModeHelper;

public class EnergySavingCalculator {
    private final SettingsControllerImpl helper = new SettingsControllerImpl();

    /**
     * Only entries 1 to 3 of intervalsMillis score (0.030, 0.010, 0.005); entry 0 or any unmatched
     * value scores 0.
     */
    public float getCleanMemoryPenalty(SaveMode saveMode) {
        //k memory
        return saveMode.getCleanMemory() == SaveModeHelper.intervalsMillis[1] ? 0.030F :
                saveMode.getCleanMemory() == SaveModeHelper.intervalsMillis[2] ? 0.010F :
                        saveMode.getCleanMemory() == SaveModeHelper.intervalsMillis[3] ? 0.005F : 0F;
    }

    /**
     * Auto brightness (brightness mode 1) scores 0. Otherwise each point below 100 adds 0.0005: 60
     * gives 40 * 0.0005 = 0.02, and values above 100 go negative.
     */
    public float getBrightnessPenalty(SaveMode saveMode) {
        //k Brightness
        return saveMode.getBrightnessMode() == 1 ? 0F : (100 - saveMode.getBrightness()) * 0.0005F;
    }

    /**
     * Entries 1 to 5 of pollIntervalsMillis give 0.010, 0.005, 0, -0.020 and -0.060; entry 0 or
     * any other value gives 0.020.
     */
    public float getSleepPenalty(SaveMode saveMode) {
        //k sleep
        return
                saveMode.getSleep() == SaveModeHelper.pollIntervalsMillis[1] ? 0.010F :
                        saveMode.getSleep() == SaveModeHelper.pollIntervalsMillis[2] ? 0.005F :
                                saveMode.getSleep() == SaveModeHelper.pollIntervalsMillis[3] ? 0F :
                                        saveMode.getSleep() == SaveModeHelper.pollIntervalsMillis[4] ? -0.020F :
                                                saveMode.getSleep() == SaveModeHelper.pollIntervalsMillis[5] ? -0.060F : 0.020F;
    }

    /**
     * Wifi 0 scores 0.030 and 1 scores 0. Otherwise the helper decides: device wifi 0 scores 0,
     * and anything else scores 0.030, so the score can change between calls.
     */
    public float getWifiPenalty(SaveMode saveMode) {
        //k wifi
        return saveMode.getWifi() == 0 ? 0.030F : saveMode.getWifi() == 1 ? 0F : helper.getWifi() == 0 ? 0F : 0.030F;
    }

    /**
     * Same shape as wifi but with the device check reversed: a nonzero helper value scores 0, and
     * 0 scores 0.010.
     */
    public float getVibrationPenalty(SaveMode saveMode) {
        //k vibration
        return saveMode.getVibration() == 0 ? 0.010F : saveMode.getVibration() == 1 ? 0F : helper.getVibration() != 0 ? 0F : 0.010F;
    }

    /**
     * This and the four methods below add 0.010 only for value 0; 1 or any other value adds
     * nothing.
     */
    public float getBluetoothPenalty(SaveMode saveMode) {
        //k bluetooth
        return saveMode.getBluetooth() == 0 ? 0.010F : 0F;
    }

    public float getAutomaticSyncPenalty(SaveMode saveMode) {
        //k autoSync
        return saveMode.getAutomaticSync() == 0 ? 0.010F : 0F;
    }

    public float getSilencePenalty(SaveMode saveMode) {
        //k sound
        return saveMode.getSilence() == 0 ? 0.010F : 0F;
    }

    public float getVibrateOnTouchPenalty(SaveMode saveMode) {
        //k touch vibration
        return saveMode.getVibrateOnTouch() == 0 ? 0.010F : 0F;
    }

    public float getSoundEffectPenalty(SaveMode saveMode) {
        //k soundEffect
        return saveMode.getSoundEffectOnTouch() == 0 ? 0.010F : 0F;
    }

    /**
     * Example: intervalsMillis entry 1 (0.030) plus brightness mode 0 at 60 (0.02), with sleep
     * entry 3 and every other setting at 1, totals 0.050. Sleep and brightness can push the total
     * below zero.
     */
    public float getTotalPenalty(SaveMode saveMode) {
        return
                getCleanMemoryPenalty(saveMode) +
                        getBrightnessPenalty(saveMode) +
                        getSleepPenalty(saveMode) +
                        getWifiPenalty(saveMode) +
                        getVibrationPenalty(saveMode) +
                        getBluetoothPenalty(saveMode) +
                        getAutomaticSyncPenalty(saveMode) +
                        getSilencePenalty(saveMode) +
                        getVibrateOnTouchPenalty(saveMode) +
                        getSoundEffectPenalty(saveMode);
    }
}
