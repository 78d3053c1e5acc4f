package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.main.data2.ThemeManager;
import com.talvivia.android.solo.batteryapp.main.presenter.InitializePresenter;

/**
 * Lifecycle only: the screen asks nothing of it beyond the Presenter methods.
 */
public final class InitializePresenterImpl extends BasePresenter<Object> implements InitializePresenter {

    private final ThemeManager themeManager;

    public InitializePresenterImpl(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }
}
