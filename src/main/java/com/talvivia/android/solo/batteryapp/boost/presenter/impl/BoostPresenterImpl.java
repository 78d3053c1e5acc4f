/*
 * Implements the boost presenter by passing each call straight to the settings model: times are
 * written there and the boost-needed answer is read from it.
 */
package com.talvivia.android.solo.batteryapp.boost.presenter.impl;

import com.talvivia.android.solo.batteryapp.boost.model.BoostModel;
import com.talvivia.android.solo.batteryapp.boost.presenter.BoostPresenter;
import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import javax.inject.Inject;

public final class BoostPresenterImpl extends BasePresenter<Object> implements BoostPresenter {
    private final BoostModel model;
    private final SettingsModel settings;

    @Inject
    public BoostPresenterImpl(BoostModel model, SettingsModel settings) {
        this.model = model;
        this.settings = settings;
    }

    @Override
    public void detachView() {
        super.detachView();

    }

    @Override
    public void setLastBoostTime(long time) {
        // Saved as the last boost time in settings.
        settings.setLastBoostTime(time);
    }

    @Override
    public void setSavedMinutes(int minutes) {
        // The minutes value is stored through the settings model's last-save-time setter.
        settings.setLastSaveTime(minutes);
    }

    @Override
    public boolean needsBoost() {
        // The result comes entirely from the settings model's refresh check; this class tracks no
        // time itself.
        return settings.shouldRefresh();
    }
}
