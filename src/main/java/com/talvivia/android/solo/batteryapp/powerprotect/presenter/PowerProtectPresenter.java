/*
 * Contract the power-protect screen calls: it starts boost and usage requests, stores deep-save
 * minutes, last boost time and a lock switch, and reads that switch back.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.presenter;

import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.powerprotect.view.PowerProtectView;

import java.util.List;

public interface PowerProtectPresenter extends Presenter<PowerProtectView>{
    void setDeepSavedMinutes(int minutes);

    void setLastBoostTime(long time);

    /**
     * Starts a boost over the given usage entries; deepBoost is handed on unchanged.
     */
    void refreshAppUsage(List<AppUseage> appUseages, boolean deepBoost);

    /**
     * In PowerProtectPresenterImpl this and isEnabled both go through SettingsModel's lock flag.
     */
    void setEnabled(boolean isLockEnabled);

    boolean isEnabled();

    /**
     * In PowerProtectPresenterImpl this starts a usage query for the processes; the view gets
     * results later, not from this call.
     */
    void showProcessList(List<AppInfo> processes);
}
