package com.talvivia.android.solo.batteryapp.main.widget.shuffle;

import android.view.animation.Interpolator;

/**
 * Slow at both ends and fastest in the middle (half a cosine wave).
 */
public class SwingInterpolator implements Interpolator {

    public SwingInterpolator() {
    }

    @Override
    public float getInterpolation(float t) {
        return (float) (0.5 - Math.cos(t * Math.PI) / 2.0);
    }
}
