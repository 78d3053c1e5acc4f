package com.talvivia.android.solo.batteryapp.common.widget;

import android.support.b.ab;
import android.support.b.x;

/**
 * Empty implementation of every callback. a and b cast their argument to x and forward it to
 * handleTransitionStart and handleTransitionEnd, which subclasses override.
 */
public class TransitionAdapter implements x.a_2 {

    @Override public void a(ab transition) {
        handleTransitionStart((x) transition);
    }

    @Override public void b(ab transition) {
        handleTransitionEnd((x) transition);
    }

    @Override
    public void c(x transition) {

    }

    @Override
    public void d(x transition) {

    }

    @Override public void e(x transition) {
    }

    public void handleTransitionStart(x transition) {}
    public void handleTransitionEnd(x transition) {}
}
