/*
 * Holds one TempHistory and builds PowerInfoPresenterImpl instances from it on request; the
 * constructor is private, so only create makes instances.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.TempHistory;
import com.talvivia.android.solo.batteryapp.main.presenter.impl.PowerInfoPresenterImpl;

final class PowerInfoPresenterWrapper implements
        PresenterProvider {
    /**
     * Passed unchanged to each presenter built by get.
     */
    private final TempHistory model;

    private PowerInfoPresenterWrapper(TempHistory model) {
        this.model = model;
    }

    public static PresenterProvider create(TempHistory model) {
        return new PowerInfoPresenterWrapper(model);
    }

    @Override
    public Presenter get() {
        // Creates a new presenter on every call; keeping one instance is up to the caller.
        return new PowerInfoPresenterImpl(model);
    }
}
