/*
 * Keeps a single NotificationHelper and builds BatteryHealthChargePresenterImpl instances from it
 * when asked; the constructor is private, so instances come only from create.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.NotificationHelper;
import com.talvivia.android.solo.batteryapp.main.presenter.impl.BatteryHealthChargePresenterImpl;

final class BatteryHealthChargePresenterWrapper implements
        PresenterProvider {

    /**
     * Passed unchanged to every presenter built by get.
     */
    private final NotificationHelper model;

    private BatteryHealthChargePresenterWrapper(NotificationHelper model) {
        this.model = model;
    }

    public static PresenterProvider create(NotificationHelper model) {
        return new BatteryHealthChargePresenterWrapper(model);
    }

    @Override
    public Presenter get() {
        // Returns a new presenter on every call; nothing is cached here, so holding on to one
        // instance is up to the caller.
        return new BatteryHealthChargePresenterImpl(model);
    }
}
