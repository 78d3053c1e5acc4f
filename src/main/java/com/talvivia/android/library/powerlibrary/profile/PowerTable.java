package com.talvivia.android.library.powerlibrary.profile;

import java.util.HashMap;
import java.util.Map;

/**
 * Typical current draws in mA of a phone's parts, under the keys of the platform's power profile.
 * They stand in for a device value that is missing or out of reason.
 */
public class PowerTable {
    private static final Map<String, Double> TABLE = new HashMap<>();

    static {
        TABLE.put("screen.full", 300d);
        TABLE.put("cpu.awake", 50d);
        TABLE.put("dsp.audio", 50d);
        TABLE.put("dsp.video", 100d);
        TABLE.put("wifi.active", 120d);
    }

    public PowerTable() {
    }

    /**
     * 0 for a key the table does not have, as the platform's PowerProfile answers.
     */
    public Double getAveragePower(String key) {
        Double value = TABLE.get(key);
        return value != null ? value : 0d;
    }
}
