/*
 * Butter Knife binder for RankingChartHolder. It fills the pager, both indicator dots and the date
 * label, and makes dot one call gotoYesterday and dot two call gotoToday through debouncing click
 * listeners; unbind reverses all of it.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class RankingChartHolder_ViewBinding implements Unbinder {
    private RankingChartHolder target;

    private View indicatorOneView;

    private View indicatorTwoView;

    public RankingChartHolder_ViewBinding(final RankingChartHolder target, View source) {
        this.target = target;

        View view;
        // Every lookup is required and throws if its id is absent from source.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // Each dot is both a holder field and a click target, so the view is also kept here for
        // removing its listener in unbind.
        view = Utils.findRequiredView(source, R.id.indicator_one, "field 'mIndicatorOne' and method 'gotoYesterday'");
        target.mIndicatorOne = view;
        indicatorOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoYesterday();
            }
        });
        view = Utils.findRequiredView(source, R.id.indicator_two, "field 'mIndicatorTwo' and method 'gotoToday'");
        target.mIndicatorTwo = view;
        indicatorTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoToday();
            }
        });
        target.mCurrentDate = Utils.findRequiredViewAsType(source, R.id.current_date, "field 'mCurrentDate'", TextView.class);
    }

    @Override
    public void unbind() {
        RankingChartHolder target = this.target;
        // Works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mIndicatorOne = null;
        target.mIndicatorTwo = null;
        target.mCurrentDate = null;

        // Listeners are cleared through the views kept here, because the holder's fields were
        // nulled just above.
        indicatorOneView.setOnClickListener(null);
        indicatorOneView = null;
        indicatorTwoView.setOnClickListener(null);
        indicatorTwoView = null;
    }
}
