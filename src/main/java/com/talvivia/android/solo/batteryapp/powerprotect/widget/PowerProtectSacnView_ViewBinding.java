/*
 * Connects PowerProtectSacnView's annotated fields to views in its scan layout and sends
 * done-button clicks to complete. unbind clears the fields and the listener, and throws if run
 * twice.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.widget.LineProgressBar;

public class PowerProtectSacnView_ViewBinding implements Unbinder {
    private PowerProtectSacnView target;

    /**
     * The done view, kept so unbind can remove its click listener.
     */
    private View doneView;

    public PowerProtectSacnView_ViewBinding(PowerProtectSacnView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException when the id is missing or the view has the
        // wrong type. The quoted text names the field or method in that message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.power_protect_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLineProgressBar = Utils.findRequiredViewAsType(source, R.id.power_protect_line_progress, "field 'mLineProgressBar'", LineProgressBar.class);
        // The done view serves as both a field and a click target, so it is found first and then
        // cast to TextView.
        view = Utils.findRequiredView(source, R.id.power_protect_done, "field 'mDoDeepBoostView' and method 'complete'");
        target.mDoDeepBoostView = Utils.castView(view, R.id.power_protect_done, "field 'mDoDeepBoostView'", TextView.class);
        doneView = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one. complete also has its own enabled and finished checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.complete();
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progressbar, "field 'mProgressBar'", ProgressBar.class);
        target.mScanDesView = Utils.findRequiredViewAsType(source, R.id.power_protect_scan_des, "field 'mScanDesView'", TextView.class);
        // mScanRootView and mTitleView are plain Views, so no cast is needed.
        target.mScanRootView = Utils.findRequiredView(source, R.id.power_protect_scan_root_view, "field 'mScanRootView'");
        target.mTitleView = Utils.findRequiredView(source, R.id.power_protect_title_contianer, "field 'mTitleView'");
        target.mResultContainer = Utils.findRequiredViewAsType(source, R.id.power_scan_result_contianer, "field 'mResultContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        PowerProtectSacnView target = this.target;
        // A second call throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound view field, so the target no longer holds the layout's views.
        target.mRecyclerView = null;
        target.mLineProgressBar = null;
        target.mDoDeepBoostView = null;
        target.mProgressBar = null;
        target.mScanDesView = null;
        target.mScanRootView = null;
        target.mTitleView = null;
        target.mResultContainer = null;

        // Removes the click listener, so the done view no longer calls into the unbound target.
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
