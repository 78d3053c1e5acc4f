/*
 * Strokes a full circle with a sweep gradient around the middle of q()'s width and height. It also
 * builds an animator whose keys pair 0 and 1 with 0 and 360 over the duration field.
 */
package com.talvivia.android.solo.batteryapp.common.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.view.animation.LinearInterpolator;

import com.github.ybq.android.spinkit.a.d_2;
import com.github.ybq.android.spinkit.b.b_2;

public class SweepGradientIndicator extends b_2 {

    /**
     * Created around the origin, which matches the canvas translate to the center in the draw.
     */
    private SweepGradient gradient
            = new SweepGradient(0, 0, new int[]{0x00FFFFFF, 0x00FFFFFF, 0xFF00FFB2}, null);

    /**
     * Ring radius as a share of half the smaller side: width 200 and height 300 give radius 100,
     * and 0.9 yields a rect from -90 to 90.
     */
    private float arcScale = 0.9f;

    /**
     * Stroke width as a share of the diameter: 200 times 0.032 gives 6.4.
     */
    private float strokeRatio = 0.032f;

    /**
     * Read when a() builds the animator, so setDuration only affects animators made afterwards.
     */
    private long duration = 1200;

    @Override
    public ValueAnimator a() {
        float[] values = {0, 1};
        return new d_2(this)
                .a(values, new Integer[]{0, 360})
                .a(duration)
                .a(new LinearInterpolator())
                .a();
    }

    @Override
    public void a(Canvas canvas, Paint paint) {
        if (q() == null) {
            return;
        }
        canvas.translate(q().width() / 2, q().height() / 2);
        final int radius = Math.min(q().width(), q().height()) / 2;
        RectF circle = new RectF(-radius * arcScale, -radius * arcScale, radius * arcScale,
                radius * arcScale);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius * 2 * strokeRatio);
        paint.setShader(gradient);
        canvas.drawArc(circle, 0, 360, false, paint);
    }

    public void setStrokeRatio(float strokeRatio) {
        this.strokeRatio = strokeRatio;
    }

    public void setArcScale(float arcScale) {
        this.arcScale = arcScale;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
