/*
 * Three Property objects let an animator set scale, vertical scale factor and rotation, and each
 * set redraws the drawable. draw() saves the canvas, then scales by scale across and scale times
 * scaleY down, and rotates, both around the exact centre of the draw bounds. It then lets the
 * subclass paint and restores the canvas. start() builds the animator once, redraws on each update
 * and applies the delay. stop() ends the animator and drops it, so the next start() builds a new
 * one.
 */
package com.github.ybq.android.spinkit.b;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Property;

/**
 * Stand-in for SpinKit's sprite.Sprite (com.github.ybq:Android-SpinKit, not served) under its
 * minified name: an animatable drawable that scales and rotates around the centre of its draw
 * bounds and draws itself there. Minified members: a() onCreateAnimation, a(int) setColor,
 * a(int, int, int, int) setDrawBounds, b(Rect) clipSquare, e(float) setScale, f(int) setRotate,
 * g(int) setAnimationDelay, q() getDrawBounds.
 */
public abstract class c_2 extends Drawable
        implements ValueAnimator.AnimatorUpdateListener, Animatable, Drawable.Callback {

    public static final Property<c_2, Float> SCALE = new Property<c_2, Float>(Float.class, "scale") {
        @Override
        public Float get(c_2 sprite) {
            return sprite.scale;
        }

        @Override
        public void set(c_2 sprite, Float value) {
            sprite.e(value);
        }
    };

    public static final Property<c_2, Float> SCALE_Y = new Property<c_2, Float>(Float.class, "scaleY") {
        @Override
        public Float get(c_2 sprite) {
            return sprite.scaleY;
        }

        @Override
        public void set(c_2 sprite, Float value) {
            sprite.scaleY = value;
            sprite.invalidateSelf();
        }
    };

    public static final Property<c_2, Integer> ROTATE = new Property<c_2, Integer>(Integer.class, "rotate") {
        @Override
        public Integer get(c_2 sprite) {
            return sprite.rotate;
        }

        @Override
        public void set(c_2 sprite, Integer value) {
            sprite.f(value);
        }
    };

    private float scale = 1;
    private float scaleY = 1;
    private int rotate;
    private int alpha = 255;
    private int color = Color.WHITE;
    private int animationDelay;
    private final Rect drawBounds = new Rect();
    private ValueAnimator animator;

    /**
     * onCreateAnimation: the animator that drives this sprite, or null for a still one.
     */
    public abstract ValueAnimator a();

    protected abstract void drawSelf(Canvas canvas);

    public void a(int color) {
        this.color = color;
        invalidateSelf();
    }

    protected int getColor() {
        return color;
    }

    public void e(float scale) {
        this.scale = scale;
        invalidateSelf();
    }

    public void f(int rotate) {
        this.rotate = rotate;
        invalidateSelf();
    }

    public void g(int animationDelay) {
        this.animationDelay = animationDelay;
    }

    public void a(int left, int top, int right, int bottom) {
        drawBounds.set(left, top, right, bottom);
    }

    public Rect q() {
        return drawBounds;
    }

    /**
     * The largest square centred in rect.
     */
    public Rect b(Rect rect) {
        int half = Math.min(rect.width(), rect.height()) / 2;
        return new Rect(rect.centerX() - half, rect.centerY() - half,
                rect.centerX() + half, rect.centerY() + half);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        a(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    protected void transform(Canvas canvas) {
        float pivotX = drawBounds.exactCenterX();
        float pivotY = drawBounds.exactCenterY();
        canvas.scale(scale, scale * scaleY, pivotX, pivotY);
        canvas.rotate(rotate, pivotX, pivotY);
    }

    @Override
    public void draw(Canvas canvas) {
        int count = canvas.save();
        transform(canvas);
        drawSelf(canvas);
        canvas.restoreToCount(count);
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = a();
            if (animator == null) {
                return;
            }
            animator.addUpdateListener(this);
            if (animationDelay > 0) {
                animator.setStartDelay(animationDelay);
            }
        }
        if (!animator.isStarted()) {
            animator.start();
            // A negative delay starts the animation that far in, as SpinKit does on API 24+.
            if (animationDelay < 0) {
                animator.setCurrentPlayTime(-animationDelay);
            }
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.end();
            animator = null;
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }
}
