package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.main.data2.BatteryTipProvider;
import com.talvivia.android.solo.batteryapp.main.data2.HistoryStore;
import com.talvivia.android.solo.batteryapp.main.presenter.AboutPresenter;
import com.talvivia.android.solo.batteryapp.main.presenter.AboutPresenter2;

/**
 * Lifecycle only. The about screen builds it over a HistoryStore, the battery temperature tips
 * screen over a BatteryTipProvider; the other model stays null.
 */
public final class AboutPresenterImpl extends BasePresenter<Object>
        implements AboutPresenter, AboutPresenter2 {

    private HistoryStore historyStore;
    private BatteryTipProvider batteryTipProvider;

    public AboutPresenterImpl(HistoryStore historyStore) {
        this.historyStore = historyStore;
    }

    public AboutPresenterImpl(BatteryTipProvider batteryTipProvider) {
        this.batteryTipProvider = batteryTipProvider;
    }
}
