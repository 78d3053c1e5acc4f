/*
 * Shows a battery temperature intro screen with a toolbar and an up arrow. A click on the try-now
 * view opens BatteryTempActivity. Injection builds a component with an AboutModule, which fills
 * the AboutPresenter2 provider that getPresenter returns.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.injection.AboutModule;
import com.talvivia.android.solo.batteryapp.main.injection.BatteryTemperatureActivityComponent;
import com.talvivia.android.solo.batteryapp.main.presenter.AboutPresenter2;

import javax.inject.Inject;

public class BatteryTemperatureActivity extends BaseActivity<AboutPresenter2, Object> {
    @Inject
    PresenterProvider<AboutPresenter2> presenter;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    @Override
    protected PresenterProvider<AboutPresenter2> getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery_temperature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
    }

    private void setupToolbar() {
        // If the toolbar were null, no support action bar may exist either, which the second null
        // check covers.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void inject(AppComponent appComponent) {
        BatteryTemperatureActivityComponent.builder()
                .appComponent(appComponent)
                .temperatureModule(new AboutModule())
                .build()
                .inject(this);
    }

    @OnClick(R.id.iv_try_now)
    public void onClick(View v) {
        // The single case matches the only view this handler is bound to; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_try_now:
                BatteryTempActivity.startActivityWithSingle(this, BatteryTempActivity.class);//立即降温
                break;
        }
    }
}
