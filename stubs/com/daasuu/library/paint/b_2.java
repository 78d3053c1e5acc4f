package com.daasuu.library.paint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Stand-in for FPSAnimator's drawer.BitmapDrawer (not served) under its minified name: draws a
 * bitmap with its top-left corner at (x, y) and the given alpha.
 */
public class b_2 extends PaintEffect {

    private final Bitmap bitmap;

    public b_2(Bitmap bitmap) {
        super(new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        this.bitmap = bitmap;
    }

    @Override
    protected void draw(Canvas canvas, float x, float y, int alpha) {
        paint.setAlpha(alpha);
        canvas.drawBitmap(bitmap, x, y, paint);
    }
}
