/*
 * Connects PowerProtectBoostView's annotated fields to the views in its inflated layout and sends
 * back-icon clicks to removeFloatWindow. unbind reverses all of it and can run only once.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daasuu.library.FPSSurfaceView;
import com.talvivia.android.solo.batteryapp.R;

public class PowerProtectBoostView_ViewBinding implements Unbinder {
    private PowerProtectBoostView target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View backIconView;

    public PowerProtectBoostView_ViewBinding(PowerProtectBoostView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // another type. The text in quotes names the field in that message.
        target.mResultCircleBg = Utils.findRequiredViewAsType(source, R.id.power_protect_iv_optimize_result_circle_bg, "field 'mResultCircleBg'", ImageView.class);
        target.mOptimizeImageView = Utils.findRequiredViewAsType(source, R.id.power_protect_iv_optimize_result, "field 'mOptimizeImageView'", ImageView.class);
        target.mDeepBoostAppName = Utils.findRequiredViewAsType(source, R.id.power_protect_deep_boost_app_name, "field 'mDeepBoostAppName'", LoadingTextView.class);
        target.mDeepBoostSaveTime = Utils.findRequiredViewAsType(source, R.id.power_protect_deep_boost_save_time, "field 'mDeepBoostSaveTime'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_custom_title_txt, "field 'mTitle'", TextView.class);
        target.mFpsSurfaceView = Utils.findRequiredViewAsType(source, R.id.fps_surface, "field 'mFpsSurfaceView'", FPSSurfaceView.class);
        // Only the click is bound here; the back icon has no field in the target.
        view = Utils.findRequiredView(source, R.id.common_custom_title_back_icon, "method 'removeFloatWindow'");
        backIconView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.removeFloatWindow();
            }
        });
    }

    @Override
    public void unbind() {
        PowerProtectBoostView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the target's view fields so it no longer holds the layout's views.
        target.mResultCircleBg = null;
        target.mOptimizeImageView = null;
        target.mDeepBoostAppName = null;
        target.mDeepBoostSaveTime = null;
        target.mTitle = null;
        target.mFpsSurfaceView = null;

        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}
