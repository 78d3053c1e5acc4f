/*
 * Shows animated loading dots. startLoading runs a two-second ValueAnimator that repeats forever;
 * its integer steps pick a dot pattern, and the pattern is formatted into a string resource.
 * stopLoading ends the animator.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class LoadingTextView extends AppCompatTextView {
    private ValueAnimator animator;

    public LoadingTextView(Context context) {
        this(context, null);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startLoading(int stringResourceId) {
        // The animator yields 0 to 4. getDots maps 3 and 4 to three dots, as it does 0, so each
        // cycle shows "...", ".  ", ".. " and then "..." again.
        animator = ValueAnimator.ofInt(0, 4);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // the string resource takes the animated dots as its format argument
        animator.addUpdateListener(animation -> setText(getContext().getString(stringResourceId,
                getDots((Integer) animation.getAnimatedValue()))));
        animator.start();
    }

    /**
     * Every pattern is exactly three characters, padded with spaces.
     */
    String getDots(int progress) {
        String text;
        switch (progress) {
            case 0:
                text = "...";
                break;
            case 1:
                text = ".  ";
                break;
            case 2:
                text = ".. ";
                break;
            default:
                text = "...";
        }
        return text;
    }

    /**
     * end() jumps to the final value, which fires the update listener once more and sets the
     * three-dot text. Callers who want other text must set it after this call. Does nothing if
     * startLoading never ran.
     */
    public void stopLoading() {
        if (animator != null) {
            animator.end();
        }
    }
}
