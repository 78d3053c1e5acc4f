package com.talvivia.android.solo.batteryapp.save.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeFeature;
import com.talvivia.android.solo.batteryapp.save.presenter.SavePresenter;

/**
 * Presenter of the power saving hub. The hub's two pages have presenters of their own, so this one
 * has nothing to do.
 */
public final class SavePresenterImpl extends BasePresenter<Object> implements SavePresenter {

    private final SaveModeFeature feature;

    public SavePresenterImpl(SaveModeFeature feature) {
        this.feature = feature;
    }
}
