package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.main.data2.AdTracker;
import com.talvivia.android.solo.batteryapp.main.presenter.AvailableTimePresenter;

/**
 * Lifecycle only: the screen asks nothing of it beyond the Presenter methods.
 */
public final class AvailableTimePresenterImpl extends BasePresenter<Object> implements AvailableTimePresenter {

    private final AdTracker adTracker;

    public AvailableTimePresenterImpl(AdTracker adTracker) {
        this.adTracker = adTracker;
    }
}
