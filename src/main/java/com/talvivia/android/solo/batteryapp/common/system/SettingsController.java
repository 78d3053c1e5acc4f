package com.talvivia.android.solo.batteryapp.common.system;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;

/**
 * Reads the phone settings a save mode covers and applies a save mode to them. Switches read as
 * 1 on / 0 off; in a SaveMode, -1 means "leave as it is".
 */
public interface SettingsController {

    /**
     * 1 automatic, 0 manual.
     */
    int getBrightnessMode();

    /**
     * 0..255.
     */
    int getBrightness();

    /**
     * Screen-off timeout in ms.
     */
    long getScreenTimeout();

    int getWifi();

    int getBluetooth();

    int getAutoSync();

    int getSilence();

    int getVibration();

    int getHapticFeedback();

    int getSoundEffects();

    /**
     * Sets every setting the mode does not leave as it is.
     */
    void applyMode(SaveMode mode);
}
