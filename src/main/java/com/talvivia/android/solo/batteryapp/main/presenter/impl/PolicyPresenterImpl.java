package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.main.model.PolicyModel;
import com.talvivia.android.solo.batteryapp.main.presenter.PolicyPresenter;

/**
 * Lifecycle only: the screen asks nothing of it beyond the Presenter methods.
 */
public final class PolicyPresenterImpl extends BasePresenter<Object> implements PolicyPresenter {

    private final PolicyModel model;

    public PolicyPresenterImpl(PolicyModel model) {
        this.model = model;
    }
}
