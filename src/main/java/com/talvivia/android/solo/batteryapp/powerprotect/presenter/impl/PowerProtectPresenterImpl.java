/*
 * Forwards boost and usage requests to PowerProtectModel with itself as callback and passes the
 * model's results to the attached view; settings calls go straight to SettingsModel. The paths are
 * refreshAppUsage to boostApps to onBoostFinished to view.showBoostResult, and showProcessList to
 * queryAppUsage to onUsageLoaded to view.showAppUseages. Results that arrive while no view is set
 * are dropped.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.presenter.impl;

import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.powerprotect.model.PowerProtectModel;
import com.talvivia.android.solo.batteryapp.powerprotect.presenter.PowerProtectPresenter;
import com.talvivia.android.solo.batteryapp.powerprotect.view.PowerProtectView;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class PowerProtectPresenterImpl extends BasePresenter<PowerProtectView> implements PowerProtectModel.BoostCallback, PowerProtectModel.UsageCallback, PowerProtectPresenter {
    /**
     * Does the boosting and usage queries; each call gets this presenter as its callback.
     */
    private final PowerProtectModel interactor;
    private final SettingsModel settings;

    @Inject
    public PowerProtectPresenterImpl(PowerProtectModel interactor, SettingsModel settings) {
        this.interactor = interactor;
        this.settings = settings;
    }

    @Override
    public void refreshAppUsage(List<AppUseage> useage, boolean deepBoost) {
        // Passes this as BoostCallback; the deepBoost flag later given to onBoostFinished goes to
        // the view as is.
        interactor.boostApps(useage, this, deepBoost);
    }

    @Override
    public void showProcessList(List<AppInfo> processes) {
        // Passes this as UsageCallback; the list reaches the view only through onUsageLoaded.
        interactor.queryAppUsage(processes, this);
    }


    @Override
    public void setDeepSavedMinutes(int minutes) {
        // The value is stored as the settings last deep save time.
        settings.setLastDeepSaveTime(minutes);
    }

    @Override
    public void setLastBoostTime(long time) {
        // The value is stored as the settings last boost time.
        settings.setLastBoostTime(time);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // Writes the same SettingsModel flag that isEnabled reads.
        settings.setLockEnabled(enabled);
    }

    @Override
    public boolean isEnabled() {
        return settings.isLockEnabled();
    }

    // UsageCallback methods
    @Override
    public void onUsageLoaded(List<AppUseage> result) {
        // view comes from BasePresenter; when it is null the loaded list is discarded, not queued.
        if (view != null) {
            view.showAppUseages(result);
        }
    }

    // BoostCallback methods
    @Override
    public void onBoostFinished(List<AppInfo> apps, HashMap<String, Integer> saveTimes, boolean deepBoost) {
        // apps, saveTimes and deepBoost go to the view unchanged; with no view set, the result is
        // discarded.
        if (view != null) {
            view.showBoostResult(apps, saveTimes, deepBoost);
        }
    }

}
