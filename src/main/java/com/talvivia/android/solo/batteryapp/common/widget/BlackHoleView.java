/*
 * Draws three pulsing rings, a black disk and the collected app icons around the view's centre,
 * all driven by one fraction that runs from 0 to 1 over startAnimation's duration. removePackage
 * adds icons, and onDraw spirals them inward and shrinks them as the fraction grows. At the end
 * the listener's handleBack runs, unless the run was cancelled. release drops the listener,
 * cancels the run and clears the icons; reset only clears the icons and the fraction.
 */
package com.talvivia.android.solo.batteryapp.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The boost shortcut's black hole: a spinning dark disk with rings that pulls in the icons of the
 * apps being stopped (removePackage), and after startAnimation's duration tells its listener.
 */
public class BlackHoleView extends View {
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Drawable> swallowed = new ArrayList<>();
    private ValueAnimator animator;
    /**
     * Progress of the current run, 0 to 1; the ring pulse and the icon distance and size are all
     * derived from it.
     */
    private float fraction;
    private BlackHoleListener listener;

    public BlackHoleView(Context context) {
        this(context, null);
    }

    public BlackHoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holePaint.setColor(Color.BLACK);
        // A translucent ARGB colour; the stroke is 2 dp wide at the display's density.
        ringPaint.setColor(Color.parseColor("#7f5fd3ff"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
    }

    public void setOnAnimationListener(BlackHoleListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the icons; an animation already started runs on.
     */
    public void reset() {
        swallowed.clear();
        fraction = 0f;
        invalidate();
    }

    /**
     * The app's icon joins the ones being pulled in; an unknown package is skipped.
     */
    public void removePackage(String packageName) {
        try {
            // getApplicationIcon throws NameNotFoundException for a package that is not installed,
            // and the list is then left unchanged.
            swallowed.add(getContext().getPackageManager().getApplicationIcon(packageName));
            invalidate();
        } catch (PackageManager.NameNotFoundException e) {
            // nothing to show for it
        }
    }

    /**
     * Spins for duration ms, then calls the listener's handleBack.
     */
    public void startAnimation(long duration) {
        // A new start cancels any run in progress; that run's own cancel flag keeps it from
        // calling handleBack, so only the newest run reports.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // One flag per run: ValueAnimator calls onAnimationEnd after onAnimationCancel too, so
            // this tells a cut-short run from a finished one.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.handleBack();
                }
            }
        });
        animator.start();
    }

    /**
     * Stops the animation and drops the listener and icons.
     */
    public void release() {
        // The listener is cleared before the cancel, so the cancelled run cannot report.
        listener = null;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 80% of the smaller half-side; for example, a 400 x 300 view gives cx 200, cy 150 and
        // radius 120.
        float radius = Math.min(cx, cy) * 0.8f;
        for (int i = 1; i <= 3; i++) {
            // Ring i has a base radius of 0.6, 0.8 or 1.0 of radius. It swings by up to 10% either
            // way on a sine with three cycles per run, offset by i so the rings pulse out of step.
            float ring = radius * (0.4f + 0.2f * i) * (1f - 0.1f * (float) Math.sin(fraction * 6 * Math.PI + i));
            canvas.drawCircle(cx, cy, ring, ringPaint);
        }
        // The disk is 0.4 of radius, inside the smallest ring, which never goes below 0.54 of
        // radius.
        canvas.drawCircle(cx, cy, radius * 0.4f, holePaint);
        // Icons shrink linearly: with radius 120 they are 36 px at the start, 18 px halfway and 0
        // at the end, when the loop draws none.
        int iconSize = (int) (radius * 0.3f * (1f - fraction));
        for (int i = 0; i < swallowed.size() && iconSize > 0; i++) {
            // Icons are spaced evenly around the circle and make two full turns over the run,
            // while their distance falls from radius to 0.
            double angle = 2 * Math.PI * i / swallowed.size() + fraction * 4 * Math.PI;
            float distance = radius * (1f - fraction);
            int x = (int) (cx + distance * Math.cos(angle));
            int y = (int) (cy + distance * Math.sin(angle));
            Drawable icon = swallowed.get(i);
            // Bounds are set again on each frame, because every icon is placed anew as the
            // fraction changes.
            icon.setBounds(x - iconSize / 2, y - iconSize / 2, x + iconSize / 2, y + iconSize / 2);
            icon.draw(canvas);
        }
    }

    public interface BlackHoleListener {
        /**
         * The animation has run its whole duration.
         */
        void handleBack();
    }
}
