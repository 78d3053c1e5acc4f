package com.talvivia.android.solo.batteryapp.main.widget.shuffle;

import android.view.animation.Interpolator;

/**
 * A ripple spreads fast at first and slows as it fades out.
 */
public class RippleInterpolator implements Interpolator {

    public RippleInterpolator() {
    }

    @Override
    public float getInterpolation(float t) {
        float u = 1 - t;
        return 1 - u * u * u * u;
    }
}
