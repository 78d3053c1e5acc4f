package com.talvivia.android.solo.batteryapp.main.widget.shuffle;

import android.view.animation.Interpolator;

/**
 * Starts fast and slows down, passing the end a little before settling on it.
 */
public class DecelerateBounceInterpolator implements Interpolator {

    public DecelerateBounceInterpolator() {
    }

    @Override
    public float getInterpolation(float t) {
        // A decelerating overshoot: f(0) = 0, f(1) = 1, with a small rise above 1 near the end.
        float u = t - 1;
        return u * u * (2.0f * u + 1.0f) + 1.0f;
    }
}
