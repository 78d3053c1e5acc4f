package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.main.data2.TempHistory;
import com.talvivia.android.solo.batteryapp.main.presenter.PowerInfoPresenter;

/**
 * Lifecycle only: the screen asks nothing of it beyond the Presenter methods.
 */
public final class PowerInfoPresenterImpl extends BasePresenter<Object> implements PowerInfoPresenter {

    private final TempHistory tempHistory;

    public PowerInfoPresenterImpl(TempHistory tempHistory) {
        this.tempHistory = tempHistory;
    }
}
