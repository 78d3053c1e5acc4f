package com.talvivia.android.solo.batteryapp.save.presenter;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.LowPowerConfig;
import com.talvivia.android.solo.batteryapp.save.view.LowPowerView;

/**
 * Mode names are loaded by id, while loadModeMap takes only a title, no id.
 */
public interface LowPowerPresenter extends Presenter<LowPowerView> {
    void loadLowPowerConfig();

    void saveLowPowerConfig(LowPowerConfig lowPowerConfig);

    void loadLowPowerModeName(long modeId);

    void loadEnoughPowerModeName(long modeId);

    void loadModeMap(String title);
}
