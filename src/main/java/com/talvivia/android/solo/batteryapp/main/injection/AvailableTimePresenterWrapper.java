/*
 * Holds one AdTracker and builds AvailableTimePresenterImpl instances from it on request; the
 * constructor is private, so the module creates it through create.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.AdTracker;
import com.talvivia.android.solo.batteryapp.main.presenter.impl.AvailableTimePresenterImpl;

final class AvailableTimePresenterWrapper implements
        PresenterProvider {
    /**
     * Every presenter this wrapper builds gets this same tracker.
     */
    private final AdTracker model;

    private AvailableTimePresenterWrapper(AdTracker model) {
        this.model = model;
    }

    public static PresenterProvider create(AdTracker model) {
        return new AvailableTimePresenterWrapper(model);
    }

    @Override
    public Presenter get() {
        // Builds a new presenter on each call, so a caller that needs a single instance must keep
        // the result.
        return new AvailableTimePresenterImpl(model);
    }
}
