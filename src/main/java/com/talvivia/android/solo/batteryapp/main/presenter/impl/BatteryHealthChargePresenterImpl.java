/*
 * Gives the battery health charge screen a presenter whose behavior all comes from BasePresenter;
 * it only keeps the NotificationHelper it is built with.
 */
package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.main.data2.NotificationHelper;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryHealthChargePresenter;

/**
 * Lifecycle only: the screen asks nothing of it beyond the Presenter methods.
 */
public final class BatteryHealthChargePresenterImpl extends BasePresenter<Object> implements BatteryHealthChargePresenter {

    private final NotificationHelper notificationHelper;

    /**
     * The helper comes from the caller and, being final, stays the same for the presenter's whole
     * life.
     */
    public BatteryHealthChargePresenterImpl(NotificationHelper notificationHelper) {
        this.notificationHelper = notificationHelper;
    }
}
