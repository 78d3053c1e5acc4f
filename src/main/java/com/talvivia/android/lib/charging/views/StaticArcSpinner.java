/*
 * Draws one full ring as a stroke centered on the width and height of q(), and returns early when
 * q() is null. Radius and stroke width scale with the smaller side. a() returns null, so this
 * class supplies no animator.
 */
package com.talvivia.android.lib.charging.views;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.ybq.android.spinkit.b.b_2;

/**
 * Draws a static, non-animated ring.
 */
public class StaticArcSpinner extends b_2 {

    /**
     * The arc circle scale of radius.
     */
    private float radiusScale = 0.9f;

    /**
     * The width percent stroke of diameter.
     */
    private float strokeWidthRatio = 0.032f;

    @Override
    public ValueAnimator a() {
        return null;
    }

    @Override
    public void a(Canvas canvas, Paint paint) {
        if (q() == null) {
            return;
        }
        canvas.translate(q().width() / 2, q().height() / 2);
        // For example, a 200 by 100 area gives radius 50, an arc box from -45 to 45 and a stroke
        // of 50*2*0.032 = 3.2 px.
        int radius = Math.min(q().width(), q().height()) / 2;
        RectF rectF = new RectF(
                -radius * radiusScale,
                -radius * radiusScale,
                radius * radiusScale,
                radius * radiusScale
        );
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius * 2 * strokeWidthRatio);

        canvas.drawArc(rectF, 0, 360, false, paint);
    }
}
