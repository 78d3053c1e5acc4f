package com.daasuu.library.c;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.daasuu.library.paint.PaintEffect;

/**
 * Stand-in for FPSAnimator's drawer.CanvasDrawer (not served) under its minified name: a drawer
 * whose subclass paints on the canvas itself with the paint a. a(Canvas, x, y, alpha) draws;
 * a() and b() are the width and height of what it draws.
 */
public abstract class a_2 extends PaintEffect {

    protected final Paint a;

    public a_2(Paint paint) {
        super(paint);
        this.a = paint;
    }

    @Override
    protected void draw(Canvas canvas, float x, float y, int alpha) {
        a(canvas, x, y, alpha);
    }

    protected abstract void a(Canvas canvas, float x, float y, int alpha);

    public abstract float a();

    public abstract float b();
}
