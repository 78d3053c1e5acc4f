package com.daasuu.library;

import android.graphics.Canvas;

/**
 * Stand-in for FPSAnimator's Drawer (com.daasuu:FPSAnimator, not served; the tree names it
 * EffectRenderer): draws one frame of a display object at (x, y) with its alpha (0..255), scale
 * and rotation (degrees).
 */
public interface EffectRenderer {
    void apply(Canvas canvas, float x, float y, int alpha, float scaleX, float scaleY,
            float rotation);
}
