/*
 * Draws an animated ring: a bright arc that sweeps clockwise from the top over a dim full-circle
 * track, plus one or two fading circles that grow outward as progress rises. The Builder copies
 * its settings into a new instance and then calls initPaints. initPaints lays out the arc box,
 * sets up both paints and starts a timer. The timer writes progress 0 to 99 into a volatile field
 * from a background thread. Each call to the draw method a(Canvas, ...) reads that field to size
 * the circles, set their alpha and set the arc's sweep.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BoostCircleDrawable extends com.daasuu.library.c.a_2 {

    /**
     * Square of side 2 * radius, centred on centerX and starting at top, so the arc's vertical
     * centre is top + radius, not centerY; e.g. radius 100, centerX 150, top 20 gives left 50,
     * right 250, bottom 220.
     */
    private final RectF arcBounds = new RectF();
    private final int maxProgress = 100;
    private Paint innerPaint;
    private int radius;
    private int centerX;
    private int centerY;
    private int startRadius;
    private int top;
    private int endRadius;
    private float scale;
    /**
     * Written by the timer callback off the drawing thread and read while drawing, hence volatile.
     */
    private volatile int progress = 0;
    private float strokeWidth;

    /**
     * Only the Builder creates instances, so initPaints always runs after the geometry fields are
     * filled in.
     */
    private BoostCircleDrawable() {
        super(new Paint());
    }

    /**
     * Needs radius, centerX, top and strokeWidth already set; the outer paint gets twice the inner
     * stroke width.
     */
    private void initPaints() {
        arcBounds.left = centerX - radius;
        arcBounds.right = centerX + radius;
        arcBounds.top = top;
        arcBounds.bottom = top + radius * 2;

        a.setColor(Color.parseColor("#ff00ffb2"));
        a.setAntiAlias(true);
        a.setStyle(Paint.Style.STROKE);
        a.setStrokeCap(Paint.Cap.ROUND);
        a.setStrokeWidth(strokeWidth * 2);
        a.setAlpha(255);

        innerPaint = new Paint();
        innerPaint.setColor(Color.parseColor("#8000ffb2"));
        innerPaint.setAntiAlias(true);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPaint.setStrokeWidth(strokeWidth);

        startAnimation();
    }

    @Override
    protected void a(Canvas canvas, float x, float y, int alpha) {
        innerPaint.setAlpha(getInnerAlpha());
        // With startRadius 40, scale 2 and progress 50, the circle's radius is 40 + 0.5 * 40 * 1 =
        // 60.
        canvas.drawCircle(centerX, centerY, computeRadius(startRadius, progress, scale), innerPaint);
        // The second, fainter ring only shows from the middle of the animation on
        if (progress >= 50) {
            // Half the first ring's alpha, e.g. 37 at progress 50.
            innerPaint.setAlpha((int) (getInnerAlpha() * 0.5));
            canvas.drawCircle(centerX, centerY, computeRadius(endRadius, progress, scale), innerPaint);
        }

        a.setAlpha(255);
        canvas.drawArc(arcBounds, -90, computeSweepAngle(), false, a);

        // The track is drawn after the arc, so its alpha-100 stroke lies over the bright arc.
        a.setAlpha(100);
        canvas.drawArc(arcBounds, -90, 360, false, a);
    }

    private int getInnerAlpha() {
        // Fades from 150 to almost nothing: progress 0 gives 150, 50 gives 75, 99 gives (int) 1.5
        // = 1.
        return (int) ((maxProgress - progress) * 150 * 1.0f / maxProgress);
    }

    // Grows the radius linearly from radius to radius * scale as progress goes to 100
    private float computeRadius(int radius, int progress, float scale) {
        return radius + progress * 1.0f / maxProgress * radius * (scale - 1);
    }

    private int computeSweepAngle() {
        // Integer division; progress 0 gives 3 degrees, 49 gives 180 and 99 gives 360, so the arc
        // closes on the last value.
        return (progress + 1) * 360 / maxProgress;
    }

    @Override
    public float a() {
        return 300;
    }

    @Override
    public float b() {
        return 300;
    }

    /**
     * Resets progress to 0 and subscribes to a new timer on each call.
     */
    public void startAnimation() {
        progress = 0;
        // Emits 0..99, one value every 18 ms
        Observable.interval(18, TimeUnit.MILLISECONDS)
                .take(maxProgress)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long l) {
                        progress = l.intValue();
                    }
                });
    }

    /**
     * Unset fields stay 0; a scale of 0 makes computeRadius shrink the circle, e.g. radius 40 at
     * progress 50 gives 20.
     */
    public static class Builder {
        private int radius;
        private int centerX;
        private int centerY;
        private int innerRadius;
        private int outerRadius;
        private float strokeWidth;
        private float scale;
        private int top;

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setTop(int top) {
            this.top = top;
            return this;
        }

        public Builder setCenter(int x, int y) {
            this.centerX = x;
            this.centerY = y;
            return this;
        }

        public Builder setOuterRadius(int outerRadius) {
            this.outerRadius = outerRadius;
            return this;
        }

        public Builder setInnerRadius(int innerRadius) {
            this.innerRadius = innerRadius;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        /**
         * innerRadius becomes startRadius and outerRadius becomes endRadius; the animation starts
         * here, before the drawable is returned.
         */
        public BoostCircleDrawable build() {
            BoostCircleDrawable drawable = new BoostCircleDrawable();
            drawable.radius = radius;
            drawable.top = top;
            drawable.centerX = centerX;
            drawable.centerY = centerY;
            drawable.endRadius = outerRadius;
            drawable.startRadius = innerRadius;
            drawable.scale = scale;
            drawable.strokeWidth = strokeWidth;
            drawable.initPaints();
            return drawable;
        }
    }
}
