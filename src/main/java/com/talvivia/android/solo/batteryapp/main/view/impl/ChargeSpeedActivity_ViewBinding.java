/*
 * Connects the activity's fields to views found in the inflated layout and routes clicks on the
 * charge card and the two result rows to the activity's handlers. The constructor fills every
 * field and keeps the three clickable views. unbind nulls the fields, detaches those listeners and
 * drops the target, and it may run only once.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class ChargeSpeedActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already undone.
     */
    private ChargeSpeedActivity target;

    /**
     * Held only so unbind can remove their listeners; the two row views have no field in the
     * activity.
     */
    private View chargeView;
    private View normalChargeView;
    private View safetyChargeView;

    @UiThread
    public ChargeSpeedActivity_ViewBinding(final ChargeSpeedActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mChargeLayout = Utils.findRequiredViewAsType(source, R.id.charge_speed_layout, "field 'mChargeLayout'", ScrollView.class);
        target.mPowerLeftTime = Utils.findRequiredViewAsType(source, R.id.charge_speed_power_left_time, "field 'mPowerLeftTime'", TextView.class);
        target.mCalendar = Utils.findRequiredViewAsType(source, R.id.mv_calendar, "field 'mCalendar'", MaterialCalendarView.class);
        target.mTvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'mTvNormal'", TextView.class);
        target.mTvSafe = Utils.findRequiredViewAsType(source, R.id.tv_safe, "field 'mTvSafe'", TextView.class);
        // This view is both a field and a click source, so its description names both.
        view = Utils.findRequiredView(source, R.id.cv_charge, "field 'mCharge' and method 'onClickCharge'");
        target.mCharge = view;
        chargeView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a fast double tap on the card runs onClickCharge once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCharge(clicked);
            }
        });
        target.mBatteryPrecent = Utils.findRequiredViewAsType(source, R.id.battery_precent, "field 'mBatteryPrecent'", TextView.class);
        target.mChargeAnimView = Utils.findRequiredViewAsType(source, R.id.charge_anim_view, "field 'mChargeAnimView'", ImageView.class);
        target.mBatteryPercentIv = Utils.findRequiredView(source, R.id.battery_percent, "field 'mBatteryPercentIv'");
        // Both rows feed the same handler, which does not look at which row was tapped.
        view = Utils.findRequiredView(source, R.id.ll_normal_charge, "method 'onClickChargeResult'");
        normalChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickChargeResult(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_safety_charge, "method 'onClickChargeResult'");
        safetyChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickChargeResult(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeSpeedActivity target = this.target;
        // A second call throws here instead of running into the views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mChargeLayout = null;
        target.mPowerLeftTime = null;
        target.mCalendar = null;
        target.mTvNormal = null;
        target.mTvSafe = null;
        target.mCharge = null;
        target.mBatteryPrecent = null;
        target.mChargeAnimView = null;
        target.mBatteryPercentIv = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        chargeView.setOnClickListener(null);
        chargeView = null;
        normalChargeView.setOnClickListener(null);
        normalChargeView = null;
        safetyChargeView.setOnClickListener(null);
        safetyChargeView = null;
    }
}
