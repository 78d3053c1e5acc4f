/*
 * The constructor takes the children from s() and makes this sprite their callback. Colour,
 * bounds, start and stop pass on to every child, and the children draw inside this sprite's
 * transform.
 */
package com.github.ybq.android.spinkit.b;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Stand-in for SpinKit's sprite.SpriteContainer (not served) under its minified name: a sprite
 * made of child sprites, drawn inside its own scale and rotation. Minified members: s()
 * onCreateChild, r() getChildCount, h(int) getChildAt, b(Canvas) drawChild.
 */
public abstract class d_2 extends c_2 {

    private final c_2[] sprites;

    public d_2() {
        sprites = s();
        for (int i = 0; i < r(); i++) {
            sprites[i].setCallback(this);
        }
    }

    public abstract c_2[] s();

    public int r() {
        return sprites == null ? 0 : sprites.length;
    }

    public c_2 h(int index) {
        return sprites[index];
    }

    public void b(Canvas canvas) {
        for (int i = 0; i < r(); i++) {
            int count = canvas.save();
            sprites[i].draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int count = canvas.save();
        transform(canvas);
        b(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    protected void drawSelf(Canvas canvas) {
    }

    @Override
    public void a(int color) {
        super.a(color);
        for (int i = 0; i < r(); i++) {
            sprites[i].a(color);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        for (int i = 0; i < r(); i++) {
            sprites[i].setBounds(bounds);
        }
    }

    @Override
    public void start() {
        super.start();
        for (int i = 0; i < r(); i++) {
            sprites[i].start();
        }
    }

    @Override
    public void stop() {
        super.stop();
        for (int i = 0; i < r(); i++) {
            sprites[i].stop();
        }
    }

    @Override
    public boolean isRunning() {
        for (int i = 0; i < r(); i++) {
            if (sprites[i].isRunning()) {
                return true;
            }
        }
        return super.isRunning();
    }
}
