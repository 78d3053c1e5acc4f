/*
 * Runs a staged loading animation on an icon and its background. The background scales in, the
 * icon spins up, and it then spins without end until stopAnimation spins it down and shrinks the
 * background. Each stage starts the next from its end listener, and the shared running flag stops
 * later start stages from firing when a stop arrives mid-sequence. The endless rotateAnimator
 * field links the two phases, because stopAnimation cancels it.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class IconAnimator {

    private ObjectAnimator rotateAnimator;
    /**
     * Set by startAnimation and cleared by stopAnimation; read by the end listeners of the start
     * phase.
     */
    private boolean running;

    /**
     * Icon appear with loading rotation animator
     */
    public void startAnimation(View bg, ImageView icon) {
        running = true;
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(bg, "scaleX", 0f, 1f);
        animatorX.setDuration(500);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(bg, "scaleY", 0f, 1f);
        animatorY.setDuration(500);

        // With only an end value given, the animation starts from the icon's rotation at the
        // moment it starts, normally 360 after the spin-in. So each 600 ms cycle turns one full
        // circle from 360 to 720 and then restarts.
        rotateAnimator = ObjectAnimator.ofFloat(icon, "rotation", 720);
        rotateAnimator.setDuration(600);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        final ObjectAnimator rotateInAnimator = ObjectAnimator.ofFloat(icon, "rotation", 0, 360);
        rotateInAnimator.setDuration(1500);
        rotateInAnimator.setInterpolator(new AccelerateInterpolator());
        rotateInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (running) {
                    rotateAnimator.start();
                }
            }
        });
        final AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (running) {
                    rotateInAnimator.start();
                }
            }
        });
        scaleSet.playTogether(animatorX, animatorY);
        scaleSet.start();
    }

    /**
     * Listeners are removed first so that end() and cancel() fire no callbacks. end() snaps the
     * animator to its final value, and a null animator, as when start was never called, is
     * ignored.
     */
    public void cancelAnimator(Animator animator) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.end();
            animator.cancel();
        }
    }

    /**
     * Rotation animator end with icon and background dispear
     */
    public void stopAnimation(final View bg, final ImageView icon, final AnimatorListenerAdapter listener) {
        running = false;
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(bg, "scaleX", bg.getScaleX(), 0f);
        animatorX.setDuration(500);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(bg, "scaleY", bg.getScaleX(), 0f);
        animatorY.setDuration(500);
        final AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(animatorX, animatorY);
        scaleSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The caller's listener is called directly and must not be null.
                listener.onAnimationEnd(animation);
            }
        });
        // Decelerates from the icon's current angle to 900 degrees; only after it ends does the
        // background shrink and the endless spin get cancelled.
        ObjectAnimator rotateOutAnimator = ObjectAnimator.ofFloat(icon, "rotation", 2 * 450);
        rotateOutAnimator.setInterpolator(new DecelerateInterpolator());
        rotateOutAnimator.setDuration(1200);
        rotateOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scaleSet.start();
                cancelAnimator(rotateAnimator);
            }
        });
        rotateOutAnimator.start();
    }
}
