/*
 * A View that draws a four-blade fan and turns it by animating its own "rotation" property.
 * startSpin runs an endless linear spin. stopSpin cancels that spin and starts one decelerating
 * run that also lowers alpha and sets the view GONE when it completes. cancelSpin stops both at
 * once without hiding the fan. The two animator fields are the shared state: isSpinning is true
 * while either one runs, startSpin clears both before it starts, and stopSpin cancels only the
 * endless spin.
 */
package com.talvivia.android.solo.batteryapp.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * The cooling screen's fan: four blades that spin until stopSpin, which slows them down and fades
 * the fan out.
 */
public class FanView extends View {
    private final Paint bladePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hubPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bladeRect = new RectF();
    private ObjectAnimator spinAnimator;
    private ObjectAnimator stopAnimator;
    private FanHideCallback fanHideCallback;

    public FanView(Context context) {
        this(context, null);
    }

    public FanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bladePaint.setColor(Color.parseColor("#9900f6af"));
        hubPaint.setColor(Color.WHITE);
    }

    public void setFanHideCallback(FanHideCallback callback) {
        this.fanHideCallback = callback;
    }

    /**
     * One turn every 400 ms, until stopped.
     */
    public void startSpin() {
        // A leftover spin or slow-down would keep writing rotation and alpha alongside the new
        // animator. A finished stopSpin leaves alpha at 0 and the view GONE, so both are reset
        // here.
        cancelSpin();
        setAlpha(1f);
        setVisibility(VISIBLE);
        // Each repeat runs from 0 to 360 at constant speed, so the jump from 360 back to 0 matches
        // the same angle and shows no pause.
        spinAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        spinAnimator.setDuration(400);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.start();
    }

    public boolean isSpinning() {
        return (spinAnimator != null && spinAnimator.isRunning())
                || (stopAnimator != null && stopAnimator.isRunning());
    }

    /**
     * Slows the fan down over a turn and a half while it fades out; hides it at the end.
     */
    public void stopSpin() {
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }
        // Starting from the current angle keeps the slow-down continuous with the cancelled spin.
        // For example, from 200 it runs to 740.
        float from = getRotation();
        stopAnimator = ObjectAnimator.ofFloat(this, "rotation", from, from + 540f);
        stopAnimator.setDuration(1200);
        stopAnimator.setInterpolator(new DecelerateInterpolator());
        stopAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Alpha follows the same fraction as the rotation, so it reaches 0 exactly when
                // the fan stops turning.
                setAlpha(1f - animation.getAnimatedFraction());
            }
        });
        stopAnimator.addListener(new AnimatorListenerAdapter() {
            // cancel() reports onAnimationCancel and then onAnimationEnd. Without this
            // per-listener flag, a startSpin or cancelSpin during the slow-down would hide the
            // fan.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    setVisibility(GONE);
                }
            }
        });
        stopAnimator.start();
    }

    /**
     * Stops at once, without the slow-down.
     */
    public void cancelSpin() {
        // Fields are nulled so isSpinning turns false. Alpha and visibility stay as they were, so
        // a fan cut off mid-fade stays half faded until startSpin.
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }
        if (stopAnimator != null) {
            stopAnimator.cancel();
            stopAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the smaller side keeps the blades inside the view. In a 200x100 view, cx is 100, cy
        // is 50 and radius is 50, so a blade's box is x 89..111, y 0..50.
        float radius = Math.min(cx, cy);
        for (int i = 0; i < 4; i++) {
            // Save and restore reset the canvas for each blade, so the rotations are 0, 90, 180
            // and 270 rather than adding up.
            canvas.save();
            canvas.rotate(90 * i, cx, cy);
            bladeRect.set(cx - radius * 0.22f, cy - radius, cx + radius * 0.22f, cy);
            canvas.drawOval(bladeRect, bladePaint);
            canvas.restore();
        }
        // The hub is drawn last so it covers where the blades meet.
        canvas.drawCircle(cx, cy, radius * 0.15f, hubPaint);
    }

    public interface FanHideCallback {
    }
}
