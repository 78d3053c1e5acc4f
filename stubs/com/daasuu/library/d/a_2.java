package com.daasuu.library.d;

/**
 * Stand-in for FPSAnimator's easing.Ease (not served) under its minified name, with the curves
 * the app uses.
 */
public enum a_2 {
    QUAD_IN, QUAD_OUT, QUAD_IN_OUT;

    /**
     * Maps the linear progress t (0..1) onto this curve.
     */
    public float ease(float t) {
        switch (this) {
            case QUAD_IN:
                return t * t;
            case QUAD_OUT:
                return t * (2 - t);
            default:
                return t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;
        }
    }
}
