/*
 * Butter Knife binder for PowerChartHolder. The constructor writes each looked-up view into the
 * holder's fields and wires the item_view click to goRanking; unbind clears those fields and the
 * click listener.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class PowerChartHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private PowerChartHolder target;

    private View itemView;

    /**
     * Every lookup is required, so a layout missing any of these ids makes the constructor throw;
     * the description strings name the field or method in that error.
     */
    public PowerChartHolder_ViewBinding(final PowerChartHolder target, View source) {
        this.target = target;

        View view;
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChart'", FrameLayout.class);
        target.mCurrentDate = Utils.findRequiredViewAsType(source, R.id.current_date, "field 'mCurrentDate'", TextView.class);
        target.mAppItemView = Utils.findRequiredView(source, R.id.app_item, "field 'mAppItemView'");
        target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.power_protect_imageview, "field 'mAppIcon'", ImageView.class);
        target.mAppName = Utils.findRequiredViewAsType(source, R.id.power_protect_app_name, "field 'mAppName'", TextView.class);
        target.mAppPercent = Utils.findRequiredViewAsType(source, R.id.power_protect_progress, "field 'mAppPercent'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.power_protect_progressbar, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.item_view, "method 'goRanking'");
        // Kept only so unbind can remove the listener.
        itemView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables after the
        // previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goRanking();
            }
        });
    }

    @Override
    public void unbind() {
        PowerChartHolder target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLineChart = null;
        target.mCurrentDate = null;
        target.mAppItemView = null;
        target.mAppIcon = null;
        target.mAppName = null;
        target.mAppPercent = null;
        target.mProgressBar = null;

        itemView.setOnClickListener(null);
        itemView = null;
    }
}
