/*
 * Builds Android property animators for a counting number, a staged entrance of stacked views, and
 * a scale-and-rotate appearance, plus a helper that stops an animator. animateNumber starts its
 * animator itself, while the two builders return an AnimatorSet that the caller must start. The
 * entrance set starts a separate percent animator from its own start listener, so the percent
 * view's fade-in is timed from the start of the set but is not played inside it.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.talvivia.android.solo.batteryapp.R;
import com.tencent.bugly.crashreport.CrashReport;

public class AnimatorHelper {
    /**
     * Animates a textView's number from start to end in duration ms. The final
     * value is set when the animation ends.
     */
    public static ValueAnimator animateNumber(final TextView textView, Animator.AnimatorListener listener,
                                              final int from, final int to, int duration, int delay) {

        // Start number animation
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.setStartDelay(delay);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                textView.setText(String.valueOf(to));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // A null listener is skipped; a given one is registered after the internal listener above.
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                textView.setText(String.valueOf(animatedValue));
            }
        });
        // Started here, so the start delay counts from this call; the returned animator can later
        // be passed to cancelAnimator.
        valueAnimator.start();

        return valueAnimator;
    }

    /**
     * 淡入滑动出现
     */
    public static AnimatorSet createEntranceAnimation(final Context context, View textView, final View bottomLayout, View midLayout, View topLayout, final View percentView) {
        // delta is the vertical step between layers in pixels, since getDimension returns pixels;
        // the sum of the two dimens sets how far each layer travels.
        float delta = context.getResources().getDimension(R.dimen.layout_dimens_32)
                + context.getResources().getDimension(R.dimen.layout_dimens_6);

        // The percent view rises from delta below its place to 0 while fading in; its 1000 ms
        // delay and 500 ms duration put it in the last third of the 1500 ms set.
        final ObjectAnimator percentAnimator = createFadeSlide(percentView, 500L, 1000L, delta, 0, 0, 1);
        percentAnimator.setInterpolator(new AccelerateInterpolator());
        percentAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Made visible only when its own animator starts, so it stays hidden during the
                // delay.
                percentView.setVisibility(View.VISIBLE);
            }
        });
        // Each layer fades out while moving up by a multiple of delta: the top by three, the
        // middle by two, the bottom by one; the text fades in place.
        ObjectAnimator topAnimator = createFadeSlide(topLayout, 1500L, 0L, 0, -delta * 3, 1, 0);
        ObjectAnimator midAnimator = createFadeSlide(midLayout, 1500L, 0L, 0, -delta * 2, 1, 0);
        ObjectAnimator bottomAnimator = createFadeSlide(bottomLayout, 1500L, 0L, 0, -delta, 1, 0);
        ObjectAnimator textAnimator = createFadeSlide(textView, 1500L, 0L, 0, 0, 1, 0);

        AnimatorSet mAnimatorSet = new AnimatorSet();
        // The set's duration replaces each child's own duration, and its AccelerateInterpolator is
        // applied to all four children.
        mAnimatorSet.setDuration(1500L);
        mAnimatorSet.setInterpolator(new AccelerateInterpolator());
        mAnimatorSet.playTogether(topAnimator, midAnimator, bottomAnimator, textAnimator);
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // percentAnimator is not a child of the set, so cancelling or ending the set does
                // not stop it; it has to be stopped on its own.
                percentAnimator.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        return mAnimatorSet;
    }

    private static ObjectAnimator createFadeSlide(View view, long duration, long delay, float fromY, float toY, float fromAlpha, float toAlpha) {
        ObjectAnimator objectAnimator;
        try {
            objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("translationY", fromY, toY),
                    PropertyValuesHolder.ofFloat("alpha", fromAlpha, toAlpha));
            objectAnimator.setStartDelay(delay);
            objectAnimator.setDuration(duration);
        } catch (NullPointerException e) {
            // Any NullPointerException while building is reported and replaced by an empty
            // ObjectAnimator with no target, so callers always receive a non-null animator they
            // can configure and play.
            CrashReport.postCatchedException(e);
            objectAnimator = new ObjectAnimator();
        }

        return objectAnimator;
    }

    /**
     * 缩放放大效果
     */
    public static AnimatorSet createScaleRotateIn(View view, int duration, int startDelay) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.0F, 1.0F);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.0F, 1.0F);
        ObjectAnimator animatorRotate = ObjectAnimator.ofFloat(view, "rotation", -80.0F, 0.0F);

        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(startDelay);
        animatorSet.setInterpolator(new ElasticInterpolator());
        // The three children run together, from zero to full scale while turning from -80 degrees
        // to upright; the set is returned unstarted, and its start delay applies once it is
        // started.
        animatorSet.play(animatorScaleX).with(animatorScaleY).with(animatorRotate);

        return animatorSet;
    }

    /***
     * Cancel an animator
     */
    public static void cancelAnimator(Animator animator) {
        if (animator != null) {
            // Listeners are removed first so that end() does not run their end callbacks; update
            // listeners stay, and end() moves the properties to their final values before
            // cancel().
            animator.removeAllListeners();
            animator.end();
            animator.cancel();
        }
    }
}
