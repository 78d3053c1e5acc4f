/*
 * ButterKnife binding for ResultFragment. The constructor finds nine views in the inflated layout
 * and assigns them to the fragment's fields, throwing if any id is missing or a view has the wrong
 * type. unbind sets every one of those fields back to null.
 */
package com.talvivia.android.solo.batteryapp.result.view;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class ResultFragment_ViewBinding implements Unbinder {
    private ResultFragment target;

    public ResultFragment_ViewBinding(ResultFragment target, View source) {
        this.target = target;

        // The title container is only needed as a plain View, so it is found without a type check.
        target.mTitleContainer = Utils.findRequiredView(source, R.id.title_container, "field 'mTitleContainer'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mResultCircleBg = Utils.findRequiredViewAsType(source, R.id.iv_optimize_result_circle_bg, "field 'mResultCircleBg'", ImageView.class);
        target.mOptimizeImageView = Utils.findRequiredViewAsType(source, R.id.iv_optimize_result, "field 'mOptimizeImageView'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mTvResultTitle = Utils.findRequiredViewAsType(source, R.id.boost_power_time_content_title, "field 'mTvResultTitle'", TextView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.boost_power_time_content, "field 'mTvResult'", TextView.class);
        target.mTvInform = Utils.findRequiredViewAsType(source, R.id.tv_inform, "field 'mTvInform'", TextView.class);
        // Every field except mRootView refers to a view that the after-ad transition later removes
        // from mRootView.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.result_root_view, "field 'mRootView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ResultFragment target = this.target;
        // A second unbind throws, since the target was already dropped by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleContainer = null;
        target.mToolbar = null;
        target.mResultCircleBg = null;
        target.mOptimizeImageView = null;
        target.mTitle = null;
        target.mTvResultTitle = null;
        target.mTvResult = null;
        target.mTvInform = null;
        // With mRootView null, a later animateToResultLayout does nothing.
        target.mRootView = null;
    }
}
