/*
 * A screen with a toolbar and one clickable image that opens ChargeSpeedActivity. As on the other
 * screens, BaseActivity inflates the layout from getLayoutId, injects presenter through inject and
 * reads it from getPresenter. onCreate only adds the toolbar with an up button, after
 * super.onCreate has run.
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
import com.talvivia.android.solo.batteryapp.main.injection.BatteryHealthChargeActivityComponent;
import com.talvivia.android.solo.batteryapp.main.injection.BatteryHealthChargeModule;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryHealthChargePresenter;

import javax.inject.Inject;

public class BatteryHealthChargeActivity extends BaseActivity<BatteryHealthChargePresenter, Object> {

    @Inject
	PresenterProvider<BatteryHealthChargePresenter> presenter;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    @Override
    protected PresenterProvider<BatteryHealthChargePresenter> getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery_health_charge;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initToolbar();
	}

	private void initToolbar() {
		// The toolbar is installed only if one was bound; the up button is enabled on whatever
		// action bar results.
		if (mToolbar != null) {
			setSupportActionBar(mToolbar);
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

    @Override
    protected void inject(AppComponent component) {
        // Builds the component from the app component and a new BatteryHealthChargeModule, then
        // injects this to fill presenter.
        BatteryHealthChargeActivityComponent.builder().appComponent(component)
                .healthModule(new BatteryHealthChargeModule())
                .build().inject(this);
    }

    @OnClick(R.id.iv_health_charger)
    void onClickHealthCharger(View view) {
        // The view argument is not used; any click on the image starts ChargeSpeedActivity.
        launch(this, ChargeSpeedActivity.class);
    }
}
