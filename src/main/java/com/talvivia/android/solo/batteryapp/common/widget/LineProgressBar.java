/*
 * A View that draws a full-width track and a filled part that is progress percent of the width.
 * animateTo runs a ValueAnimator from the current progress to the clamped target, storing each
 * frame's value and redrawing. Only one animator is kept: a new call, or detaching from the
 * window, cancels the previous one.
 */
package com.talvivia.android.solo.batteryapp.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A thin horizontal bar that fills from the left, animated to a percentage over the set duration.
 */
public class LineProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long duration = 1000;
    private float progress;
    private ValueAnimator animator;

    public LineProgressBar(Context context) {
        this(context, null);
    }

    public LineProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#33ffffff"));
        progressPaint.setColor(Color.parseColor("#00f6af"));
    }

    /**
     * Length of the next animateTo or animateToEnd, in ms.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Fills from where the bar is now to percent (0..100).
     */
    public void animateTo(int percent) {
        if (animator != null) {
            animator.cancel();
        }
        // The target is clamped, so 130 becomes 100 and -5 becomes 0. Starting from the current
        // progress lets an interrupted fill go on from where it stopped instead of from 0. The
        // duration is read now, so setDuration does not affect a run already started.
        animator = ValueAnimator.ofFloat(progress, Math.max(0, Math.min(100, percent)));
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The cast holds because ofFloat produces Float values.
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void animateToEnd() {
        animateTo(100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        // The fill width scales with progress: a width of 300 at progress 40 fills 120 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), progressPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frame updates to a view that is no longer shown; progress keeps its last value.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
