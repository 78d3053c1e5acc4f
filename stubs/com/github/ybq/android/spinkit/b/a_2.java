package com.github.ybq.android.spinkit.b;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Stand-in for one of SpinKit's plain shape sprites (not served) under its minified name: it
 * fills its draw bounds with an oval and has no animation of its own.
 */
public class a_2 extends b_2 {

    @Override
    public ValueAnimator a() {
        return null;
    }

    @Override
    public void a(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        canvas.drawOval(new RectF(q()), paint);
    }
}
