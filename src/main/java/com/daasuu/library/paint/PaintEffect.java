/*
 * Base for paint-backed effects: apply wraps a subclass's draw in a saved canvas state, scales and
 * then rotates around the given point plus per-effect offsets, and restores the state afterwards
 * so the transform does not reach later drawing.
 */
package com.daasuu.library.paint;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.daasuu.library.EffectRenderer;

public abstract class PaintEffect implements EffectRenderer {

    protected final Paint paint;
    protected float scaleOffsetX = 0;
    protected float scaleOffsetY = 0;
    protected float rotateOffsetX = 0;
    protected float rotateOffsetY = 0;

    public PaintEffect(Paint paint) {
        this.paint = paint;
    }

    @Override
    public void apply(Canvas canvas, float x, float y, int dotCount, float dotDiameter, float dotSpacing, float scale) {
        canvas.save();

        // dotDiameter and dotSpacing serve as the horizontal and vertical scale factors here, and
        // scale is used as the rotation angle in degrees.
        canvas.scale(dotDiameter, dotSpacing, scaleOffsetX + x, scaleOffsetY + y);
        canvas.rotate(scale, rotateOffsetX + x, rotateOffsetY + y);
        draw(canvas, x, y, dotCount);

        canvas.restore();
    }

    protected abstract void draw(Canvas canvas, float x, float y, int dotCount);


}
