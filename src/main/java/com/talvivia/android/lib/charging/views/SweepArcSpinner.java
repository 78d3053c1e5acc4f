/*
 * Draws the same centered ring as StaticArcSpinner, but shades the stroke with a sweep gradient.
 * Its a() builds an animator through d_2 that pairs fractions 0 and 1 with the values 0 and 360,
 * using animationDuration and linear interpolation. Drawing returns early when q() is null.
 */
package com.talvivia.android.lib.charging.views;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.view.animation.LinearInterpolator;

import com.github.ybq.android.spinkit.a.d_2;
import com.github.ybq.android.spinkit.b.b_2;

/**
 * A ring painted with a sweep gradient, animated from 0 to 360 degrees.
 *
 */
public class SweepArcSpinner extends b_2 {

    /**
     * Centered at (0, 0), which is the ring's center once a(Canvas, Paint) translates the canvas.
     * With null positions, the three colors are spread evenly around the circle.
     */
    private SweepGradient gradient = new SweepGradient(
            0, 0,
            new int[]{0x00FFFFFF, 0x00FFFFFF, 0xFF00FFB2},
            null
    );

    /**
     * The arc circle scale of radius.
     */
    private float radiusScale = 0.9f;

    /**
     * The width percent stroke of diameter.
     */
    private float strokeWidthRatio = 0.032f;

    /**
     * The sweep duration.
     */
    private long animationDuration = 1200;

    @Override
    public ValueAnimator a() {
        // Matched one to one with the values below: fraction 0 pairs with 0 and fraction 1 with
        // 360.
        float[] fractions = new float[]{0f, 1f};
        return new d_2(this)
                .a(
                        fractions,
                        new Integer[]{0, 360}
                )
                .a(animationDuration)
                .a(new LinearInterpolator())
                .a();
    }

    @Override
    public void a(Canvas canvas, Paint paint) {
        if (q() == null) {
            return;
        }
        canvas.translate(q().width() / 2, q().height() / 2);
        // For example, a 300 by 300 area gives radius 150, an arc box from -135 to 135 and a
        // stroke of 150*2*0.032 = 9.6 px.
        int radius = Math.min(q().width(), q().height()) / 2;
        RectF rectF = new RectF(
                -radius * radiusScale,
                -radius * radiusScale,
                radius * radiusScale,
                radius * radiusScale
        );
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius * 2 * strokeWidthRatio);
        // The shader stays set on the passed paint after this call returns.
        paint.setShader(gradient);

        canvas.drawArc(rectF, 0, 360, false, paint);
    }
}
