package com.talvivia.android.solo.batteryapp.notify.view.impl;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;

/**
 * The notify screens on BaseActivity: nothing is injected, and the presenter has only the
 * lifecycle calls (the manager's list is the cleaner's NotifyPresenter's).
 */
abstract class NotifyBaseActivity extends BaseActivity<BasePresenter<Object>, Object> {

    @Override
    protected void inject(AppComponent appComponent) {
    }

    @Override
    protected PresenterProvider<BasePresenter<Object>> getPresenter() {
        return () -> new BasePresenter<Object>() {
        };
    }
}
