/*
 * Looks up the calendar, the two result texts and the toolbar in the inflated layout and stores
 * them in the activity's fields, with no listeners to attach. unbind nulls those four fields and
 * clears the target, and a second call throws IllegalStateException.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class ChargingCalendarActivity_ViewBinding implements Unbinder {
    private ChargingCalendarActivity target;

    @UiThread
    public ChargingCalendarActivity_ViewBinding(final ChargingCalendarActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or has another type, with the quoted text
        // naming the field.
        target.mCalendar = Utils.findRequiredViewAsType(source, R.id.mv_calendar, "field 'mCalendar'", MaterialCalendarView.class);
        target.mTvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'mTvNormal'", TextView.class);
        target.mTvSafe = Utils.findRequiredViewAsType(source, R.id.tv_safe, "field 'mTvSafe'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargingCalendarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCalendar = null;
        target.mTvNormal = null;
        target.mTvSafe = null;
        target.mToolbar = null;
    }
}
