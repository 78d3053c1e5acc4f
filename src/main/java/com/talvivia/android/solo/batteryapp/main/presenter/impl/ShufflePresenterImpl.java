/*
 * Presenter for the shuffle screen that adds one step to BasePresenter's lifecycle: destroy
 * releases the AdController it was built with.
 */
package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.main.data2.AdController;
import com.talvivia.android.solo.batteryapp.main.presenter.ShufflePresenter;

public final class ShufflePresenterImpl extends BasePresenter<Object> implements ShufflePresenter {

    private final AdController adController;

    public ShufflePresenterImpl(AdController adController) {
        this.adController = adController;
    }

    @Override
    public void destroy() {
        // The base teardown runs first, and the controller is released only after it.
        super.destroy();
        // Frees the ad loader once the screen is gone for good.
        adController.release();
    }
}
