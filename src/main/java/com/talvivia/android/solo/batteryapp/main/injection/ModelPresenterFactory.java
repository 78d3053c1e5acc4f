/*
 * Holds one repository and turns it into a new ChargingCalendarPresenterImpl each time get() is
 * called.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ChargingDailyRepository;
import com.talvivia.android.solo.batteryapp.main.presenter.impl.ChargingCalendarPresenterImpl;

final class ModelPresenterFactory implements PresenterProvider {
    private final ChargingDailyRepository model;

    /**
     * The constructor is private, so instances come only from create(); the model is stored as
     * given, without a null check.
     */
    private ModelPresenterFactory(ChargingDailyRepository model) {
        this.model = model;
    }

    public static PresenterProvider create(ChargingDailyRepository model) {
        return new ModelPresenterFactory(model);
    }

    @Override
    public Presenter get() {
        // A new presenter is built on every call, while all of them use the same model captured at
        // construction.
        return new ChargingCalendarPresenterImpl(model);
    }
}
