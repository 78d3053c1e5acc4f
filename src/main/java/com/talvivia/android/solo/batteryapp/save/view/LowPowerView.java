package com.talvivia.android.solo.batteryapp.save.view;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.LowPowerConfig;

import java.util.LinkedHashMap;

/**
 * Low-power settings screen: the stored config, the mode picker and the two mode names.
 */
public interface LowPowerView {
    void showConfig(LowPowerConfig config);

    /**
     * Keys are mode labels in display order, mapped to mode ids; tag tells which picker asked.
     */
    void showModeDialog(LinkedHashMap<String, Long> modes, String tag);

    void showLowPowerMode(String title);

    void showEnoughPowerMode(String title);
}
