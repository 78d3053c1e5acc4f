/*
 * Shows two result strings for a day picked on a calendar and keeps that day across recreation.
 * selectedTime holds the day's start in epoch milliseconds. It comes from the saved bundle or
 * todayStart in onCreate, changes on each tap and is written back in onSaveInstanceState. The
 * presenter gets it from afterPresenterLoaded, from onStart once the presenter exists, and from
 * onDateSelected, and it replies through onStringsLoaded.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.DateUtils;
import com.talvivia.android.solo.batteryapp.main.decorator.CircleSelectorDecorator;
import com.talvivia.android.solo.batteryapp.main.decorator.MinDateDecorator;
import com.talvivia.android.solo.batteryapp.main.injection.ChargingCalendarActivityComponent;
import com.talvivia.android.solo.batteryapp.main.injection.MainModule;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargingCalendarPresenter;
import com.talvivia.android.solo.batteryapp.main.view.StringArrayCallback;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class ChargingCalendarActivity extends BaseActivity<ChargingCalendarPresenter, StringArrayCallback>
        implements StringArrayCallback, OnDateSelectedListener {

    @Inject
    PresenterProvider<ChargingCalendarPresenter> presenterProvider;

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.mv_calendar)
    MaterialCalendarView mCalendar;

    @BindView(R.id.tv_normal)
    TextView mTvNormal;

    @BindView(R.id.tv_safe)
    TextView mTvSafe;

    /**
     * Bundle key shared by onCreate and onSaveInstanceState.
     */
    private final String selectedTimeKey = "SELECTED_TIME_KEY";
    /**
     * Local midnight of the current day, the same day start the calendar hands over for a day.
     */
    private final long todayStart = DateUtils.getTodayStart().getTime();
    /**
     * Start of the day whose results are loaded, in epoch milliseconds.
     */
    private long selectedTime;

    @Override
    protected PresenterProvider<ChargingCalendarPresenter> getPresenter() {
        return presenterProvider;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charging_calendar;
    }

    /**
     * Builds the component with the app component and a MainModule passed as its calendar module,
     * then fills presenterProvider.
     */
    @Override
    protected void inject(@NonNull AppComponent appComponent) {
        ChargingCalendarActivityComponent.builder()
                        .appComponent(appComponent)
                        .calendarModule(new MainModule())
                        .build()
                        .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved value wins after recreation; with no bundle, or no entry under the key, the
        // screen starts on todayStart.
        selectedTime = savedInstanceState != null ? savedInstanceState.getLong(selectedTimeKey, todayStart)
                                                  : todayStart;
        setupToolbar();
        mCalendar.setOnDateChangedListener(this);
        mCalendar.setCurrentDate(new Date());
        mCalendar.setSelectedDate(Calendar.getInstance().getTime());

        MinDateDecorator minDateDecorator = new MinDateDecorator();
        mCalendar.addDecorators(new CircleSelectorDecorator(this),
                minDateDecorator);

        // The highlight follows the day that is loaded, which after recreation is the restored one.
        mCalendar.setSelectedDate(new Date(selectedTime));


        Calendar minimumDate = Calendar.getInstance();
        // Month 0 is January, so the earliest day is January 1 of the current year; month 9 below
        // makes the latest October 31 two years ahead.
        minimumDate.set(minimumDate.get(Calendar.YEAR), 0, 1);

        Calendar maximumDate = Calendar.getInstance();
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
        // The up arrow is enabled only when an action bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads on every start, so returning to the screen reloads the chosen day. On the first
        // start the loader has not delivered the presenter yet; afterPresenterLoaded loads then.
        if (presenter != null) {
            presenter.loadChargeTimes(selectedTime);
        }
    }

    /**
     * Loads whatever day selectedTime holds, so after recreation the restored day is shown rather
     * than today.
     */
    @Override
    protected void afterPresenterLoaded() {
        presenter.loadChargeTimes(selectedTime);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore the chosen day when the activity is recreated.
        outState.putLong(selectedTimeKey, selectedTime);
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay data, boolean selected) {
        // A tap before the presenter exists changes neither selectedTime nor the loaded results.
        if (presenter != null) {
            selectedTime = data.getDate().getTime();
            presenter.loadChargeTimes(selectedTime);
        }
    }

    /**
     * Needs at least two entries: index 0 goes to mTvNormal, index 1 to mTvSafe.
     */
    @Override
    public void onStringsLoaded(String[] results) {
        mTvNormal.setText(results[0]);
        mTvSafe.setText(results[1]);
    }



}
