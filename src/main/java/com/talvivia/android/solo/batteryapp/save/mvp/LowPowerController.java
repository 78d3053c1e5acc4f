/*
 * Contract for the low-battery feature: loading and saving the LowPowerConfig, looking up save
 * mode names and the full mode list, and reacting to changes in battery level. Results arrive
 * through the nested callbacks, not as return values.
 */
package com.talvivia.android.solo.batteryapp.save.mvp;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.LowPowerConfig;

import java.util.LinkedHashMap;

public interface LowPowerController {
    interface ConfigCallback {
        void onConfigLoaded(LowPowerConfig config);
    }

    /**
     * In LowPowerControllerImpl, loadModeName reports through onName and loadDefaultModeName
     * through onDefaultName, so one object can tell the two lookups apart.
     */
    interface NameCallback {
        void onName(String name);

        void onDefaultName(String name);
    }

    interface ModeMapCallback {
        void onModesLoaded(LinkedHashMap<String, Long> modeMap, String title);
    }

    void init();

    boolean isActive();

    void loadConfig(ConfigCallback callback);

    void loadModeMap(ModeMapCallback callback, String title);

    void loadDefaultModeName(NameCallback callback, long id);

    void loadModeName(NameCallback callback, long id);

    void saveConfig(LowPowerConfig config);

    void onBatteryChanged(int level, int status);
}
