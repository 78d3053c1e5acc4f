/*
 * Runs a screen that shows the live battery level, a charging animation and a time estimate, plus
 * a calendar whose tapped day the presenter turns into two result strings. Battery data enters
 * only through onEvent. It is called once directly at the end of onCreate with
 * BatteryStatisticsService.getBatteryInfo(), and then for each BatteryConfig posted to the default
 * EventBus while the activity is registered, from onCreate to onDestroy. The presenter gets a
 * day's start in epoch milliseconds from afterPresenterLoaded or onDateSelected, and answers
 * through setResultTexts; onClickChargeResult passes those two texts on to
 * ChargeRecordBriefActivity. lastLevel and chargeAnimator are shared by the start and stop
 * animation methods and record whether a sweep is running and for which level.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.transition.TransitionManager;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.lib.charging.service.BatteryService;
import com.talvivia.android.lib.charging.util.PreferenceUtil;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.background.event.BatteryConfig;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.DateUtils;
import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;
import com.talvivia.android.solo.batteryapp.common.utils.BatteryTimeEstimator;
import com.talvivia.android.solo.batteryapp.main.decorator.CircleSelectorDecorator;
import com.talvivia.android.solo.batteryapp.main.decorator.MinDateDecorator;
import com.talvivia.android.solo.batteryapp.main.holder.ChargingAdHolder;
import com.talvivia.android.solo.batteryapp.main.injection.ChargeSpeedActivityComponent;
import com.talvivia.android.solo.batteryapp.main.injection.ChargeSpeedModule;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargeSpeedPresenter;
import com.talvivia.android.solo.batteryapp.main.view.ChargeSpeedView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class ChargeSpeedActivity extends BaseActivity<ChargeSpeedPresenter, ChargeSpeedView>
        implements ChargeSpeedView, OnDateSelectedListener {

    /**
     * Filled by inject() and returned from getPresenter(); it is null until inject has run.
     */
    @Inject
    PresenterProvider<ChargeSpeedPresenter> presenterProvider;

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.battery_precent)
    TextView mBatteryPrecent;

    @BindView(R.id.charge_anim_view)
    ImageView mChargeAnimView;

    @BindView(R.id.mv_calendar)
    MaterialCalendarView mCalendar;

    @BindView(R.id.tv_normal)
    TextView mTvNormal;

    @BindView(R.id.tv_safe)
    TextView mTvSafe;

    @BindView(R.id.cv_charge)
    View mCharge;

    @BindView(R.id.charge_speed_layout)
    ScrollView mChargeLayout;

    @BindView(R.id.charge_speed_power_left_time)
    TextView mPowerLeftTime;

    @BindView(R.id.battery_percent)
    View mBatteryPercentIv;

    /**
     * Created and told to load in onCreate, released in onDestroy; the null check there covers an
     * onCreate that stopped before this assignment.
     */
    private ChargingAdHolder adHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // Registered before the direct onEvent call below; onDestroy unregisters, and without that
        // the bus would keep calling into a destroyed activity.
        EventBus.getDefault().register(this);
        adHolder = new ChargingAdHolder(mChargeLayout, "1002478", R.layout.native_ad_layout);
        adHolder.loadAd();
        setupCalendar();
        hideChargeIfLocked();
        // Calls the subscriber method directly rather than through the bus, so the percentage, bar
        // and time text are filled from the current reading instead of waiting for the next posted
        // event.
        onEvent(BatteryStatisticsService.getBatteryInfo());
    }

    /**
     * The key defaults to false, so the charge card stays visible until onClickCharge has stored
     * true; after that every later onCreate hides it again.
     */
    private void hideChargeIfLocked() {
        boolean isLock = PreferenceUtil.getBoolean(SoloBatteryApplication.getInstance(), "settings_battery_lock_key", false);
        if (isLock) {
            mCharge.setVisibility(View.GONE);
        }
    }

    private void setupCalendar() {
        int screentWidth = ScreenUtils.getScreenWidth(getApplicationContext());
        int margin = ScreenUtils.dp2px(getApplicationContext(), 32.0F);
        // Splits the screen width less 32 dp into seven equal tiles, one per weekday column; for a
        // 1080 px screen at density 3 the margin is 96 px and (1080 - 96) / 7 gives 140 px after
        // integer division.
        mCalendar.setTileWidth((screentWidth - margin) / 7);

        mCalendar.setOnDateChangedListener(this);
        mCalendar.setCurrentDate(new Date());
        mCalendar.setSelectedDate(Calendar.getInstance().getTime());

        MinDateDecorator minDateDecorator = new MinDateDecorator();
        mCalendar.addDecorators(new CircleSelectorDecorator(this),
                minDateDecorator);

        Calendar selectDate = Calendar.getInstance();
        mCalendar.setSelectedDate(selectDate.getTime());


        Calendar minimumDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 with day 1 is January 1 of the current year;
        // the hour and minute of now are kept.
        minimumDate.set(minimumDate.get(Calendar.YEAR), 0, 1);

        Calendar maximumDate = Calendar.getInstance();
        // Month 9 is October, so the last selectable day is October 31 two years after the current
        // year.
        maximumDate.set((maximumDate.get(Calendar.YEAR) + 2), 9, 31);
        mCalendar.state().edit()
                .setMinimumDate(minimumDate.getTime())
                .setMaximumDate(maximumDate.getTime())
                .commit();
    }

    private void setupToolbar() {
        // Setup toolbar.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        // Setup actionBar.
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when no toolbar was set and the theme supplies no
        // action bar, so the up arrow is only enabled when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Loads today's results once the presenter is available, passing today's start in epoch
     * milliseconds; later calendar taps replace them through onDateSelected.
     */
    @Override
    protected void afterPresenterLoaded() {
        super.afterPresenterLoaded();
        if (presenter != null) {
            presenter.loadChargeTimes(DateUtils.getTodayStart().getTime());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The level the running sweep was started for, or -1 when none runs; startChargingAnimation
     * compares against it so an unchanged level does not rebuild the animator.
     */
    private int lastLevel = -1;

    /**
     * isVisible() picks the label style: true gives white text with no drawable and stops the
     * sweep, false starts it for the level. The percentage text, bar width and time line are
     * rewritten on every call, whichever branch ran.
     */
    @Subscribe
    public void onEvent(BatteryConfig batteryConfig) {
        int precent = batteryConfig.getLevelOrMax();
        if (batteryConfig.isVisible()) {
            mBatteryPrecent.setTextColor(Color.WHITE);
            mBatteryPrecent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            stopChargingAnimation();
        } else {
            startChargingAnimation(batteryConfig.getLevelOrMax());
        }
        mBatteryPrecent.setText(batteryConfig.getLevelOrMax() + "%");
        updateBatteryPercent(precent);
        updateLeftTime(batteryConfig);
    }

    /**
     * Scales the bar against a maximum of 107/360 of the screen width; on a 1080 px screen
     * maxWidth is 321 px, and at 50 percent the width is 160.5, truncated to 160 px.
     */
    private void updateBatteryPercent(int precent) {
        int width = ScreenUtils.getScreenWidth(this);
        int maxWidth = (width * 107 / 360);
        mBatteryPercentIv.getLayoutParams().width = (int) (maxWidth * precent * 1.0f / 100);
    }

    /**
     * The sweep now running, or null; it is cancelled before it is replaced or dropped.
     */
    private ObjectAnimator chargeAnimator;

    private void startChargingAnimation(int precent) {
        // Repeated events at the same level change nothing here, so the sweep is not restarted
        // from its first frame on each event.
        if (lastLevel != precent) {
            if (chargeAnimator != null) {
                chargeAnimator.cancel();
            }
            // Moves the image from 23 dp left of its place to 92/360 of the screen width; at 1080
            // px and density 3 that is from -69 px to 276 px.
            chargeAnimator = ObjectAnimator.ofFloat(mChargeAnimView, "translationX",
                    -ScreenUtils.dp2px(getApplicationContext(), 23.0F),
                    ScreenUtils.getScreenWidth(getApplicationContext()) * 92 / 360);
            // Each pass lasts 2.5 s with ease-in and ease-out, repeats without end and jumps back
            // to its start point each time; the first pass waits 100 ms.
            chargeAnimator.setDuration(2500);
            chargeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            chargeAnimator.setRepeatCount(ValueAnimator.INFINITE);
            chargeAnimator.setRepeatMode(ValueAnimator.RESTART);
            chargeAnimator.setStartDelay(100);
            chargeAnimator.start();
            mBatteryPrecent.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
            mBatteryPrecent.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.charging_light), null, null, null);
            mChargeAnimView.setVisibility(View.VISIBLE);
            lastLevel = precent;
        }
    }

    /**
     * Does nothing when no animator exists, so repeated calls leave state as it is; resetting
     * lastLevel to -1 lets the next start build a sweep even at the same level.
     */
    private void stopChargingAnimation() {
        if (chargeAnimator != null) {
            chargeAnimator.cancel();
            mChargeAnimView.setVisibility(View.GONE);
            chargeAnimator = null;
            lastLevel = -1;
        }
    }

    /**
     * When isVisible() is true the line shows an estimate taken from the level alone; otherwise it
     * shows the charging label with a remaining time computed from the whole config.
     */
    private void updateLeftTime(BatteryConfig config) {
        if (config.isVisible()) {
            String estimatedTime = BatteryTimeEstimator.formatEstimatedTime(config.getLevelOrMax());
          String left =  getString(R.string.main_power_status_left_time) + " : " + estimatedTime;
            mPowerLeftTime.setText(left);
        } else {
            String remainingTime = BatteryTimeEstimator.formatRemainingTime(config);
            String time = getString(R.string.main_power_status_charging) + " : " + remainingTime;
            mPowerLeftTime.setText(time);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (adHolder != null) {
            adHolder.release();
        }
    }

    @Override
    protected PresenterProvider<ChargeSpeedPresenter> getPresenter() {
        return presenterProvider;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_speed;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        ChargeSpeedActivityComponent.builder()
                .appComponent(appComponent)
                .chargeSpeedModule(new ChargeSpeedModule())
                .build()
                .inject(this);
    }


    /**
     * Expects at least two entries, index 0 for mTvNormal and index 1 for mTvSafe; a shorter array
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setResultTexts(String[] results) {
        mTvNormal.setText(results[0]);
        mTvSafe.setText(results[1]);
    }

    /**
     * Reloads results for the tapped day; a tap before the presenter exists loads nothing, and the
     * selected flag is not checked.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay data, boolean selected) {
        if (presenter != null) {
            presenter.loadChargeTimes(data.getDate().getTime());
        }
    }

    @OnClick(R.id.cv_charge)
    public void onClickCharge(View view) {
        // Storing true here is what makes hideChargeIfLocked hide the card on later launches.
        PreferenceUtil.putBoolean(SoloBatteryApplication.getInstance(), "settings_battery_lock_key", true);
        mCharge.setVisibility(View.GONE);
        // Animate the layout change after hiding the card.
        TransitionManager.beginDelayedTransition(mChargeLayout);
        BatteryService.startWithSource(SoloBatteryApplication.getInstance(), "1002262");

        Toast.makeText(getApplicationContext(), R.string.charge_lokcer_turned_on, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both result rows open the same screen with whatever mTvNormal and mTvSafe show at that
     * moment, which before the presenter answers is the layout's own text.
     */
    @OnClick({R.id.ll_normal_charge, R.id.ll_safety_charge})
    public void onClickChargeResult(View view) {
        ChargeRecordBriefActivity.launch(this,
                ChargeRecordBriefActivity.class, // to activity class
                mTvNormal.getText().toString(), // normal time
                mTvSafe.getText().toString()); // safe time
    }

}
