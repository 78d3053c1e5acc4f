package com.daasuu.library;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FPSAnimator's FPSSurfaceView (not served): a transparent view that, while ticking,
 * moves its display objects about 30 times a second and draws them in the order added. It is a
 * plain View rather than a SurfaceView. Minified members: a() tickStart, b() tickStop,
 * a(d_2) addChild, b(d_2) removeChild.
 */
public class FPSSurfaceView extends View {

    private static final long FRAME_MS = 1000 / 30;

    private final List<d_2> children = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ticking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!ticking) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            for (d_2 child : new ArrayList<>(children)) {
                if (children.contains(child)) {
                    child.update(now);
                }
            }
            invalidate();
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public FPSSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a() {
        if (!ticking) {
            ticking = true;
            handler.post(tick);
        }
    }

    public void b() {
        ticking = false;
        handler.removeCallbacks(tick);
    }

    /**
     * Adds the object (once) and starts its tween from its beginning on the next frame.
     */
    public void a(d_2 child) {
        if (!children.contains(child)) {
            children.add(child);
        }
        child.restart();
    }

    public void b(d_2 child) {
        children.remove(child);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (d_2 child : new ArrayList<>(children)) {
            child.draw(canvas);
        }
    }
}
