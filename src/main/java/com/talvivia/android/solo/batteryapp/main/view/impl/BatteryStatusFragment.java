/*
 * Shows five battery values: temperature, voltage, capacity, total capacity and technology. Each
 * value is the toString of BatteryTimeEstimator.createValueUnit called with a BatteryConfig and a
 * fixed index. The fragment registers on EventBus in onViewCreated, fills the views at once from
 * BatteryStatisticsService.getBatteryInfo, and updates them on each posted BatteryConfig.
 * onDestroyView unregisters it, and the presenter and layout come through BaseFragment's hooks.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.background.event.BatteryConfig;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseFragment;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatteryTimeEstimator;
import com.talvivia.android.solo.batteryapp.main.injection.BatteryMainModule;
import com.talvivia.android.solo.batteryapp.main.injection.BatteryStatusFragmentComponent;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryStatusPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

public class BatteryStatusFragment extends BaseFragment<BatteryStatusPresenter, Object> {
    @Inject
    PresenterProvider<BatteryStatusPresenter> presenter;
    @BindView(R.id.tv_temperature)
    TextView mTemperature;
    @BindView(R.id.tv_voltage)
    TextView mVoltage;
    @BindView(R.id.tv_capacity)
    TextView mCapacity;
    @BindView(R.id.tv_total_capacity)
    TextView mTotalCapacity;
    @BindView(R.id.tv_technology)
    TextView mTechnology;

    @Override
    protected PresenterProvider<BatteryStatusPresenter> getPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering before the direct onEvent call means an event posted in between is still
        // delivered.
        EventBus.getDefault().register(this);
        // The direct call shows the current values before any event is posted.
        onEvent(BatteryStatisticsService.getBatteryInfo());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_battery_status;
    }

    @Override
    protected void inject(AppComponent component) {
        // Builds the component from the app component and a new BatteryMainModule passed as
        // statusModule, then injects this to fill presenter.
        BatteryStatusFragmentComponent.builder().appComponent(component)
                .statusModule(new BatteryMainModule())
                .build().inject(this);
    }

    /**
     * With EventBus's default thread mode the handler runs on the posting thread, so events must
     * be posted on the main thread for setText to be allowed.
     */
    @Subscribe
    public void onEvent(BatteryConfig event) {
        // Indices 5 to 9 are not in view order: temperature takes 5, voltage 6 and capacity 7,
        // while total capacity takes 9 and technology 8.
        mTemperature.setText(BatteryTimeEstimator.createValueUnit(event, 5).toString());
        mVoltage.setText(BatteryTimeEstimator.createValueUnit(event, 6).toString());
        mCapacity.setText(BatteryTimeEstimator.createValueUnit(event, 7).toString());
        mTotalCapacity.setText(BatteryTimeEstimator.createValueUnit(event, 9).toString());
        mTechnology.setText(BatteryTimeEstimator.createValueUnit(event, 8).toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters with the views that onViewCreated registered for, only after
        // super.onDestroyView, so events can still arrive while the base teardown runs.
        EventBus.getDefault().unregister(this);
    }
}
