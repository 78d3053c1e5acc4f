package com.github.ybq.android.spinkit.b;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Stand-in for SpinKit's sprite.ShapeSprite (not served) under its minified name: a sprite that
 * draws a shape with its colour and alpha. a(Canvas, Paint) is drawShape.
 */
public abstract class b_2 extends c_2 {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    protected final void drawSelf(Canvas canvas) {
        int color = getColor();
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * getAlpha() / 255);
        a(canvas, paint);
    }

    public abstract void a(Canvas canvas, Paint paint);
}
