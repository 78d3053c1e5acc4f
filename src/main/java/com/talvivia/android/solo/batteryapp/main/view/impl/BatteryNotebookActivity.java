/*
 * A menu screen whose three text entries each open a different screen and log one analytics event.
 * onClick picks the target activity and a click_from value by view id. It then logs the
 * notebook_browse event with that parameter. Setup follows BaseActivity's hooks: the layout comes
 * from getLayoutId, the presenter from inject and getPresenter, and the toolbar with its up button
 * is added after super.onCreate.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.main.injection.BatteryNotebookActivityComponent;
import com.talvivia.android.solo.batteryapp.main.injection.BatteryNotebookModule;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryNotebookPresenter;

import java.util.HashMap;

import javax.inject.Inject;

public class BatteryNotebookActivity extends BaseActivity<BatteryNotebookPresenter, Object> {
    @Inject
    PresenterProvider<BatteryNotebookPresenter> presenter;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    @Override
    protected PresenterProvider<BatteryNotebookPresenter> getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_battery_notebook;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    private void initToolbar() {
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
        // Builds the component from the app component and a new BatteryNotebookModule, then
        // injects this to fill presenter.
        BatteryNotebookActivityComponent.builder().appComponent(component)
                .notebookModule(new BatteryNotebookModule())
                .build().inject(this);
    }

    /**
     * A single handler serves all three ids; the switch on view.getId tells them apart.
     */
    @OnClick({R.id.tv_how_health, R.id.tv_temperature, R.id.tv_save_power})
    void onClick(View view) {
        // The event name, the parameter key and its values all come from string resources, so the
        // logged text follows those resource values.
        String eventName = ResourceUtils.getString(R.string.notebook_browse);
        HashMap<String, Object> params = new HashMap<>();
        // Example: a tap on tv_temperature puts click_from with the phone_temp text, starts
        // BatteryTemperatureActivity, then logs notebook_browse with that single entry.
        switch (view.getId()) {
            case R.id.tv_how_health:
                params.put(ResourceUtils.getString(R.string.click_from),
                        ResourceUtils.getString(R.string.how_save));
                launch(this, BatteryHealthChargeActivity.class);
                break;
            case R.id.tv_temperature:
                params.put(ResourceUtils.getString(R.string.click_from),
                        ResourceUtils.getString(R.string.phone_temp));
                launch(this, BatteryTemperatureActivity.class);
                break;
            case R.id.tv_save_power:
                params.put(ResourceUtils.getString(R.string.click_from),
                        ResourceUtils.getString(R.string.phone_save_power));
                launch(this, PhoneSavePowerActivity.class);
                break;
            // Any other id leaves params empty and starts nothing, so the event is logged with no
            // parameters.
            default:
                break;
        }
        // Logged after launch, so every click is recorded whatever branch ran.
        AnalyticsTracker.getInstance().logEvent(eventName, params);
    }

}
