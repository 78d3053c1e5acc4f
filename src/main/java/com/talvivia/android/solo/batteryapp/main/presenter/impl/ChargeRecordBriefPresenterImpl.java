/*
 * Gives the brief charge record screen a presenter with only BasePresenter's behavior, holding the
 * ChargeMonitor it is built with.
 */
package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.main.data2.ChargeMonitor;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargeRecordBriefPresenter;

/**
 * Lifecycle only: the screen asks nothing of it beyond the Presenter methods.
 */
public final class ChargeRecordBriefPresenterImpl extends BasePresenter<Object> implements ChargeRecordBriefPresenter {

    private final ChargeMonitor chargeMonitor;

    /**
     * The monitor is given once here and the final field keeps it for the presenter's lifetime.
     */
    public ChargeRecordBriefPresenterImpl(ChargeMonitor chargeMonitor) {
        this.chargeMonitor = chargeMonitor;
    }
}
