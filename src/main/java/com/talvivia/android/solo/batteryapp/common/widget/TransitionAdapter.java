package com.talvivia.android.solo.batteryapp.common.widget;

import android.support.transition.Transition;

/**
 * Empty implementation of every callback. onTransitionStart and onTransitionEnd forward their
 * transition to handleTransitionStart and handleTransitionEnd, which subclasses override.
 */
public class TransitionAdapter implements Transition.TransitionListener {

    @Override public void onTransitionStart(Transition transition) {
        handleTransitionStart(transition);
    }

    @Override public void onTransitionEnd(Transition transition) {
        handleTransitionEnd(transition);
    }

    @Override
    public void onTransitionCancel(Transition transition) {

    }

    @Override
    public void onTransitionPause(Transition transition) {

    }

    @Override public void onTransitionResume(Transition transition) {
    }

    public void handleTransitionStart(Transition transition) {}
    public void handleTransitionEnd(Transition transition) {}
}
