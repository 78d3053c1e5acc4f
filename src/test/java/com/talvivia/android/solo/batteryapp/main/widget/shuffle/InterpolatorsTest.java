package com.talvivia.android.solo.batteryapp.main.widget.shuffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.animation.Interpolator;

import org.junit.Test;

/**
 * The shuffle loading animation's timing curves start at 0 and end at 1.
 */
public class InterpolatorsTest {

    @Test
    public void bezierFollowsTheCssCurve() {
        // CSS "ease" is cubic-bezier(.25, .1, .25, 1): at half time it is about 80% done
        BezierInterpolator ease = new BezierInterpolator(.25f, .1f, .25f, 1f);
        assertEquals(0f, ease.getInterpolation(0f), 1e-4f);
        assertEquals(0.8024f, ease.getInterpolation(0.5f), 2e-3f);
        assertEquals(1f, ease.getInterpolation(1f), 1e-4f);
        // control points on the diagonal give a straight line
        BezierInterpolator linear = new BezierInterpolator(1f / 3, 1f / 3, 2f / 3, 2f / 3);
        assertEquals(0.3f, linear.getInterpolation(0.3f), 1e-3f);
        // the shell curve of CircleLoadingView dips below 0 first (y1 = -1.2)
        BezierInterpolator shell = new BezierInterpolator(.66f, -1.2f, .78f, .25f);
        assertTrue(shell.getInterpolation(0.3f) < 0f);
    }

    @Test
    public void everyCurveRunsFromZeroToOne() {
        Interpolator[] curves = {new DecelerateBounceInterpolator(), new SwingInterpolator(),
                new RippleInterpolator(), new BezierInterpolator(.27f, .41f, .25f, 1.07f)};
        for (Interpolator curve : curves) {
            assertEquals(curve.getClass().getSimpleName(), 0f, curve.getInterpolation(0f), 1e-4f);
            assertEquals(curve.getClass().getSimpleName(), 1f, curve.getInterpolation(1f), 1e-4f);
        }
        // the bounce passes the end before settling on it
        assertTrue(new DecelerateBounceInterpolator().getInterpolation(0.7f) > 1f);
    }
}
