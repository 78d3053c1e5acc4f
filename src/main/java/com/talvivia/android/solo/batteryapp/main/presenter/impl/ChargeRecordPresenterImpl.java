package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.main.data2.SettingsStore;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryTempPresenter;

/**
 * Lifecycle only: the screen asks nothing of it beyond the Presenter methods.
 */
public final class ChargeRecordPresenterImpl extends BasePresenter<Object> implements BatteryTempPresenter {

    private final SettingsStore settingsStore;

    public ChargeRecordPresenterImpl(SettingsStore settingsStore) {
        this.settingsStore = settingsStore;
    }
}
