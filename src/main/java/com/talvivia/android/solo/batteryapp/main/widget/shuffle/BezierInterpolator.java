package com.talvivia.android.solo.batteryapp.main.widget.shuffle;

import android.view.animation.Interpolator;

/**
 * Cubic bezier timing curve from (0, 0) to (1, 1) through the control points (x1, y1) and
 * (x2, y2), as in CSS cubic-bezier.
 */
public class BezierInterpolator implements Interpolator {
    private final float x1;
    private final float y1;
    private final float x2;
    private final float y2;

    public BezierInterpolator(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public float getInterpolation(float input) {
        return bezier(solveT(input), y1, y2);
    }

    /**
     * The curve parameter whose x is the given time; x grows with t for 0 <= x1, x2 <= 1, so a
     * bisection finds it.
     */
    private float solveT(float x) {
        float lo = 0f;
        float hi = 1f;
        float t = x;
        for (int i = 0; i < 30; i++) {
            float value = bezier(t, x1, x2);
            if (Math.abs(value - x) < 1e-5f) {
                break;
            }
            if (value < x) {
                lo = t;
            } else {
                hi = t;
            }
            t = (lo + hi) / 2f;
        }
        return t;
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }
}
