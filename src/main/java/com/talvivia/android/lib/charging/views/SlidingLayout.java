/*
 * Children are moved by translationX, not by layout. onInterceptTouchEvent watches each gesture
 * until it becomes a rightward swipe. onTouchEvent then follows the finger, and on release settle
 * animates the content to fully out or back to 0. moveContent alone applies and reports offsets,
 * and a new touch or swipe cancels any running settle.
 */
package com.talvivia.android.lib.charging.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout whose content can be swiped away to the right. A swipe past a third of the width, or a
 * fling to the right, slides the content fully out; a shorter one slides it back. The listener
 * hears every position as the share of the width the content has moved, 1 when it is fully out.
 */
public class SlidingLayout extends FrameLayout {

    private boolean slideable = true;
    private SlidingListener slidingListener;
    private final int touchSlop;
    /**
     * Eight times the system's minimum fling speed, in pixels per second, so only a firm flick
     * counts as a fling.
     */
    private final int minFlingVelocity;
    private float downX;
    private float downY;
    /**
     * Set once the intercept sees a qualifying move; from then on the children stop getting the
     * gesture.
     */
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
    }

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
    }

    public void setSlidingListener(SlidingListener slidingListener) {
        this.slidingListener = slidingListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slideable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a move to the right that is more sideways than up or down starts a swipe.
                if (dx > touchSlop && dx > Math.abs(dy)) {
                    dragging = true;
                    // Stops a running slide-back so it does not fight the finger.
                    cancelSettle();
                }
                break;
            default:
                break;
        }
        // Returning true hands the rest of the gesture to onTouchEvent, and the children get a
        // cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slideable) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelSettle();
                downX = event.getX();
                downY = event.getY();
                // Claiming the down is what brings the later moves here when no child took the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured from the down point and clamped at 0, so the content never
                // moves left of its rest position.
                moveContent(Math.max(0, event.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                float offset = getContentOffset();
                // Example with width 900: an offset of 350 passes the 300 mark and goes out. An
                // offset of 100 goes out only if the speed beats minFlingVelocity. A cancel always
                // slides back.
                boolean out = event.getActionMasked() == MotionEvent.ACTION_UP
                        && (offset > getWidth() / 3f || (offset > 0 && velocity > minFlingVelocity));
                settle(out ? getWidth() : 0);
                return true;
            default:
                return true;
        }
    }

    private float getContentOffset() {
        // All children move together, so the first one's translation stands for the offset; with
        // no child it is 0.
        return getChildCount() > 0 ? getChildAt(0).getTranslationX() : 0;
    }

    private void moveContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(offset);
        }
        if (slidingListener != null && getWidth() > 0) {
            // Example: width 900 and offset 450 report 0.5, and offsets past the width report 1.
            // Before the first layout the width is 0 and nothing is reported, which avoids a
            // division by 0.
            slidingListener.onSlide(this, Math.min(1f, offset / getWidth()));
        }
    }

    private void cancelSettle() {
        if (settleAnimator != null) {
            // Listeners are removed first because cancel() also calls onAnimationEnd, which would
            // otherwise move the content to the abandoned target.
            settleAnimator.removeAllListeners();
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    private void settle(final float target) {
        ValueAnimator animator = ValueAnimator.ofFloat(getContentOffset(), target);
        settleAnimator = animator;
        animator.setDuration(200L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // The end is reported once, by the end listener.
                if (value != target) {
                    moveContent(value);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Puts the content exactly at the target, so the listener's last report is 0 or 1.
                moveContent(target);
            }
        });
        animator.start();
    }

    public interface SlidingListener {
        /**
         * @param percent the share of the width the content has moved, from 0 to 1
         */
        void onSlide(View v, float percent);
    }
}
