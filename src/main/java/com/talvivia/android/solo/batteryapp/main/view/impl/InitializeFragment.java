/*
 * Runs a two-step first-run screen inside one FrameLayout root. A charge-guide panel is added when
 * the view is created, and either of its buttons replaces it with a battery panel by clearing the
 * root. The battery panel plays an 8-second animation that fills a wave view and counts from 0 to
 * 100, then enables the optimize button and calls the host MainActivity's markLaunchDone. Turning
 * on the charge lock logs an analytics event, saves a preference and starts the battery service.
 * It then shows the battery panel and asks MainActivity to remove its lock item.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.talvivia.android.lib.charging.service.BatteryService;
import com.talvivia.android.lib.charging.util.PreferenceUtil;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostActivity;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseFragment;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.common.utils.WaveLoadingController;
import com.talvivia.android.solo.batteryapp.common.widget.WaveLoadingView;
import com.talvivia.android.solo.batteryapp.main.presenter.InitializePresenter;
import com.talvivia.android.solo.batteryapp.main.injection.InitializeComponentImpl;
import com.talvivia.android.solo.batteryapp.main.injection.InitializeModule;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 初始化界面Fragment
 */
public final class InitializeFragment extends BaseFragment<InitializePresenter, Object> {
    /**
     * Filled by inject() below and handed to the base class through getPresenter(); it stays null
     * until inject runs.
     */
    @Inject
    PresenterProvider<InitializePresenter> presenter;

    @BindView(R.id.root_view)
    FrameLayout mRootView;

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds the screen's injection component from the app-wide component and a fresh module,
        // then injects this fragment's @Inject fields.
        InitializeComponentImpl.builder().setAppComponent(appComponent).setModule(new InitializeModule()).build().inject(this);
    }

    @Override
    protected PresenterProvider<InitializePresenter> getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_initialize;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inflated with attachToRoot false so the root supplies the layout params, and then added
        // explicitly on the next line.
        View chargeGuideView = LayoutInflater.from(getContext()).inflate(R.layout.initialize_charge_guide_layout, mRootView, false);
        mRootView.addView(chargeGuideView);
        View closeView = chargeGuideView.findViewById(R.id.close);
        // Closing the guide skips the charge lock but still moves on to the battery panel, so both
        // buttons end in showBatteryView.
        closeView.setOnClickListener(v -> showBatteryView());
        View openChargeLocker = chargeGuideView.findViewById(R.id.open_charge_lock);
        openChargeLocker.setOnClickListener(v -> turnOnChargeLock());
    }

    /**
     * 展示电池优化界面
     */
    public void showBatteryView() {
        // Clearing the root removes the guide panel, or an earlier battery panel if this runs
        // twice, so only one panel is ever attached.
        mRootView.removeAllViews();
        View batteryView = LayoutInflater.from(getContext()).inflate(R.layout.initialize_battery_layout, mRootView, false);
        final TextView progressView = (TextView) batteryView.findViewById(R.id.progress);
        final TextView optimizeView = (TextView) batteryView.findViewById(R.id.optimize);
        final TextView batteryManagerView = (TextView) batteryView.findViewById(R.id.battery_manager);
        final TextView privacyPolicyView = (TextView) batteryView.findViewById(R.id.privacy_policy);
        // The underline flag is added to the paint's existing flags rather than replacing them.
        privacyPolicyView.getPaint().setFlags(privacyPolicyView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacyPolicyView.setOnClickListener(v -> BaseActivity.start(getContext(), PolicyActivity.class));
        final WaveLoadingView waveLoadingView = (WaveLoadingView) batteryView.findViewById(R.id.wave_loading);
        waveLoadingView.setShapeType(WaveLoadingView.WaveShape.SQUARE);
        waveLoadingView.setDrawPercent(false);
        // The controller keeps the wave moving while the level rises; it is stopped in
        // onAnimationEnd.
        final WaveLoadingController waveLoadingController =
                new WaveLoadingController(waveLoadingView, 100);
        waveLoadingController.start();
        // Animates 0 to 100 over 8000 ms. Each frame maps the value to a water-level ratio and a
        // whole-number label, so 42.7 gives a ratio of 0.427 and shows "42".
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 100f);
        valueAnimator.setDuration(8_000);
        valueAnimator.setStartDelay(0);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets the finished state directly instead of relying on the last update frame's
                // truncated value.
                progressView.setText(String.valueOf(100));
                optimizeView.setEnabled(true);
                batteryManagerView.setText(R.string.main_initialize_battery_complete);
                int primaryColor = ContextCompat.getColor(SoloBatteryApplication.getInstance(), R.color.colorPrimaryDark);
                optimizeView.setTextColor(primaryColor);
                waveLoadingController.stop();
                waveLoadingView.setShowWave(false);
                // getActivity() is null if the fragment was detached before the animation ended,
                // so the launch-done call is skipped in that case. The cast assumes the host is
                // MainActivity.
                MainActivity mainActivity = (MainActivity) InitializeFragment.this.getActivity();
                if (mainActivity != null) {
                    mainActivity.markLaunchDone();
                }
            }
        });
        valueAnimator.addUpdateListener(animation -> {
            Float animatedValue = (Float) animation.getAnimatedValue();
            waveLoadingView.setWaterLevelRatio(animatedValue * 1.0F / 100.0F);
            progressView.setText(String.valueOf(animatedValue.intValue()));
        });
        valueAnimator.start();
        // A click does nothing without a host activity. Otherwise it notifies the activity, opens
        // BoostActivity and logs the first_use event with this button's name.
        optimizeView.setOnClickListener(v -> {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.onOptimizeClick();
                BaseActivity.start(getContext(), BoostActivity.class);
                String eventName = ResourceUtils.getString(R.string.first_use);
                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put(ResourceUtils.getString(R.string.button_name), ResourceUtils.getString(R.string.save_power_on_tap));
                AnalyticsTracker.getInstance().logEvent(eventName, eventMap);
            }
        });
        // Added last, after the listeners are wired and the animation has started; the callbacks
        // reach the views through the final locals captured above.
        mRootView.addView(batteryView);
    }

    /**
     * 打开充电锁
     */
    public void turnOnChargeLock() {
        // Logs the first_use event with the "open now" button name before any state changes.
        String eventName = ResourceUtils.getString(R.string.first_use);
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put(ResourceUtils.getString(R.string.button_name), ResourceUtils.getString(R.string.open_now));
        AnalyticsTracker.getInstance().logEvent(eventName, eventMap);
        // Saves the lock setting under "settings_battery_lock_key" in the charging library's
        // preferences, then starts BatteryService with a fixed source string.
        PreferenceUtil.putBoolean(SoloBatteryApplication.getInstance(), "settings_battery_lock_key", true);
        BatteryService.startWithSource(SoloBatteryApplication.getInstance(), "1002262");
        Toast.makeText(getContext(), R.string.charge_lokcer_turned_on, Toast.LENGTH_SHORT).show();
        // Swaps the guide panel for the battery panel, then has MainActivity drop its lock item so
        // the lock option is no longer offered.
        showBatteryView();
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.removeLockItem();
    }
}
