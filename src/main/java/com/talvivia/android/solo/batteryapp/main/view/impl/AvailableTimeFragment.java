/*
 * Fills five text views, for call time, music, video, internet and airplane, with values that
 * BatteryTimeEstimator.formatComponentShare formats from a BatteryConfig. On view creation it
 * registers on the default EventBus and fills the texts at once from
 * BatteryStatisticsService.getBatteryInfo. It then refreshes them on each posted BatteryConfig.
 * onDestroyView unregisters, so events reach the fragment only while its views exist; presenter
 * and layout come through BaseFragment's inject, getLayoutId and getPresenter hooks.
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
import com.talvivia.android.solo.batteryapp.main.injection.AvailableTimeFragmentComponent;
import com.talvivia.android.solo.batteryapp.main.injection.AvailableTimeModule;
import com.talvivia.android.solo.batteryapp.main.presenter.AvailableTimePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

public class AvailableTimeFragment extends BaseFragment<AvailableTimePresenter, Object> {
    @Inject
    PresenterProvider<AvailableTimePresenter> presenter;
    @BindView(R.id.tv_call_time)
    TextView mCallTime;
    @BindView(R.id.tv_music)
    TextView mMusic;
    @BindView(R.id.tv_video)
    TextView mVideo;
    @BindView(R.id.tv_internet)
    TextView mInternet;
    @BindView(R.id.tv_airplane)
    TextView mAirPlane;

    @Override
    protected PresenterProvider<AvailableTimePresenter> getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_available_time;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering before the direct onEvent call means an event posted in between is still
        // delivered.
        EventBus.getDefault().register(this);
        // The direct call shows the current state without waiting for the next post.
        onEvent(BatteryStatisticsService.getBatteryInfo());
    }

    /**
     * With EventBus's default thread mode the handler runs on the posting thread, so events must
     * be posted on the main thread for setText to be allowed.
     */
    @Subscribe
    public void onEvent(BatteryConfig event) {
        // Each view has a fixed index into formatComponentShare, from 0 for call time to 4 for
        // airplane; swapping indices swaps which value appears in which view.
        mCallTime.setText(BatteryTimeEstimator.formatComponentShare(event, 0));
        mMusic.setText(BatteryTimeEstimator.formatComponentShare(event, 1));
        mVideo.setText(BatteryTimeEstimator.formatComponentShare(event, 2));
        mInternet.setText(BatteryTimeEstimator.formatComponentShare(event, 3));
        mAirPlane.setText(BatteryTimeEstimator.formatComponentShare(event, 4));
    }

    @Override
    protected void inject(AppComponent component) {
        // Builds the component from the app component and a new AvailableTimeModule, then injects
        // this to fill presenter.
        AvailableTimeFragmentComponent.builder().appComponent(component)
                .availableTimeModule(new AvailableTimeModule())
                .build().inject(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters with the views that onViewCreated registered for, before
        // super.onDestroyView, so no event reaches views that are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
