package com.daasuu.library;

import android.graphics.Canvas;

import com.daasuu.library.b.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FPSAnimator's DisplayObject (not served) under its minified name: something drawn
 * by an FPSSurfaceView, moved by a tween. b(drawer) is with(Drawer), and a() on it is tween().
 * The tween's clock starts on the first frame after the object is added (or after end()).
 */
public class d_2 {

    private EffectRenderer renderer;
    private final List<Step> steps = new ArrayList<>();
    private float startX;
    private float startY;
    private float x;
    private float y;
    private int alpha = 255;
    private float scaleX = 1;
    private float scaleY = 1;
    private long startTime = -1;
    private int callbacksFired;

    public d_2 b(EffectRenderer renderer) {
        this.renderer = renderer;
        return this;
    }

    /**
     * tween(): starts a new, empty timeline at (0, 0).
     */
    public Tween a() {
        steps.clear();
        startX = 0;
        startY = 0;
        restart();
        return new Tween();
    }

    void restart() {
        startTime = -1;
        callbacksFired = 0;
        x = startX;
        y = startY;
        alpha = 255;
        scaleX = 1;
        scaleY = 1;
    }

    /**
     * Works out the state at time now and runs the callbacks reached since the last frame.
     */
    void update(long now) {
        if (startTime < 0) {
            startTime = now;
        }
        long elapsed = now - startTime;
        float cx = startX;
        float cy = startY;
        float calpha = 1f;
        float csx = 1f;
        float csy = 1f;
        long at = 0;
        int callbacks = 0;
        List<a_2> due = new ArrayList<>();
        for (Step step : steps) {
            if (step.callback != null) {
                if (elapsed >= at) {
                    callbacks++;
                    if (callbacks > callbacksFired) {
                        due.add(step.callback);
                    }
                    continue;
                }
                break;
            }
            float fraction = step.duration <= 0 ? 1f
                    : Math.min(1f, Math.max(0f, (elapsed - at) / (float) step.duration));
            if (elapsed < at) {
                break;
            }
            float eased = step.ease == null ? fraction : step.ease.ease(fraction);
            cx = step(cx, step.x, eased);
            cy = step(cy, step.y, eased);
            calpha = step(calpha, step.alpha, eased);
            csx = step(csx, step.scaleX, eased);
            csy = step(csy, step.scaleY, eased);
            at += step.duration;
            if (fraction < 1f) {
                break;
            }
        }
        x = cx;
        y = cy;
        alpha = Math.round(calpha * 255);
        scaleX = csx;
        scaleY = csy;
        callbacksFired += due.size();
        for (a_2 callback : due) {
            callback.a();
        }
    }

    private static float step(float from, float to, float fraction) {
        return Float.isNaN(to) ? from : from + (to - from) * fraction;
    }

    void draw(Canvas canvas) {
        if (renderer != null) {
            renderer.apply(canvas, x, y, alpha, scaleX, scaleY, 0);
        }
    }

    private static final class Step {
        long duration;
        float x = Float.NaN;
        float y = Float.NaN;
        float alpha = Float.NaN;
        float scaleX = Float.NaN;
        float scaleY = Float.NaN;
        com.daasuu.library.d.a_2 ease;
        a_2 callback;
    }

    /**
     * Stand-in for FPSAnimator's TweenComposer: each call adds one step to the timeline.
     * a(x, y) is transform, a(ms) waitTime, a(ms, x, y, scaleX, scaleY, ease) and
     * a(ms, x, y, alpha (0..1), ease) are to(...), a(ms, y, ease) is toY, a(callback) is call,
     * a() is end.
     */
    public final class Tween {

        public Tween a(float x, float y) {
            startX = x;
            startY = y;
            restart();
            return this;
        }

        public Tween a(long duration) {
            Step step = new Step();
            step.duration = duration;
            steps.add(step);
            return this;
        }

        public Tween a(long duration, float x, float y, float scaleX, float scaleY,
                com.daasuu.library.d.a_2 ease) {
            Step step = new Step();
            step.duration = duration;
            step.x = x;
            step.y = y;
            step.scaleX = scaleX;
            step.scaleY = scaleY;
            step.ease = ease;
            steps.add(step);
            return this;
        }

        public Tween a(long duration, float x, float y, float alpha,
                com.daasuu.library.d.a_2 ease) {
            Step step = new Step();
            step.duration = duration;
            step.x = x;
            step.y = y;
            step.alpha = alpha;
            step.ease = ease;
            steps.add(step);
            return this;
        }

        public Tween a(long duration, float y, com.daasuu.library.d.a_2 ease) {
            Step step = new Step();
            step.duration = duration;
            step.y = y;
            step.ease = ease;
            steps.add(step);
            return this;
        }

        public Tween a(a_2 callback) {
            Step step = new Step();
            step.callback = callback;
            steps.add(step);
            return this;
        }

        public d_2 a() {
            restart();
            return d_2.this;
        }
    }
}
