package com.talvivia.android.solo.batteryapp.save.presenter;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.LowPowerConfig;
import com.talvivia.android.solo.batteryapp.save.view.LowPowerView;

/**
 * Profiles are deleted and applied by id, while setProfileName takes only a name, no id.
 */
public interface LowPowerPresenter extends Presenter<LowPowerView> {
    void loadLowPowerConfig();

    void saveLowPowerConfig(LowPowerConfig lowPowerConfig);

    void deleteProfile(long profileId);

    void applyProfile(long profileId);

    void setProfileName(String name);
}
