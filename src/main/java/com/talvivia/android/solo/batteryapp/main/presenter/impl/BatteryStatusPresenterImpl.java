package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.main.data2.CardSource;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryStatusPresenter;

/**
 * Lifecycle only: the screen asks nothing of it beyond the Presenter methods.
 */
public final class BatteryStatusPresenterImpl extends BasePresenter<Object> implements BatteryStatusPresenter {

    private final CardSource cardSource;

    public BatteryStatusPresenterImpl(CardSource cardSource) {
        this.cardSource = cardSource;
    }
}
