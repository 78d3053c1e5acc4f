/*
 * Holder for the pre-scan view that counts a number up or down in its text view and reports the
 * value now shown. At most one ValueAnimator is kept: each new animation first ends the previous
 * one, and getCurrentValue reads whichever animator was started last.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.holder;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.utils.AnimatorHelper;

public class ScanBeforeHolder extends BaseViewHolder {
    @BindView(R.id.scan_value)
    TextView mScanValue;
    @BindView(R.id.root_view)
    View mRootView;
    /**
     * Last animator returned by AnimatorHelper.animateNumber; null until the first
     * animateScanValue.
     */
    private ValueAnimator animator;

    public ScanBeforeHolder(View itemView) {
        super(itemView);
        setupCameraDistance(itemView);
    }

    private void setupCameraDistance(View itemView) {
        final float DISTANCE = 16000;
        final float scale = itemView.getContext().getResources().getDisplayMetrics().density;
        final float cameraDistance = DISTANCE * scale;
        // Same density scaling as the post-scan view, e.g. 16000 × 3.0 = 48000 on a density-3
        // screen, but without making the view transparent first.
        mRootView.setCameraDistance(cameraDistance);
    }

    public void animateScanValue(int startValue, int endValue, int durationInMillis) {
        if (animator != null) {
            // end() jumps the old animation to its final value so two animators never write the
            // text at once.
            animator.end();
        }
        animator = AnimatorHelper.animateNumber(mScanValue, null, startValue, endValue, durationInMillis, 0);
    }

    public int getCurrentValue() {
        // Returns 0 before any animation, otherwise the animator's current value; the cast unboxes
        // an Integer and throws if the animator yields another type.
        return animator == null ? 0 : (int) animator.getAnimatedValue();
    }

    public View getRootView() {
        return mRootView;
    }
}
