/*
 * Drives the view's waveShiftRatio from 0 to 1 each second, repeating forever with linear timing
 * so the wave slides evenly. prepare must run first, since start and cancel do nothing until it
 * has.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.talvivia.android.solo.batteryapp.common.widget.WaveLoadingView;

/**
 * Moves the wave of a WaveLoadingView sideways, one wave length a second, until cancelled.
 */
public class WaveAnimator {
    private final WaveLoadingView waveView;
    private ObjectAnimator shiftAnimator;

    public WaveAnimator(WaveLoadingView waveView) {
        this.waveView = waveView;
    }

    public void prepare() {
        // ObjectAnimator finds the view's setWaveShiftRatio setter by this property name through
        // reflection.
        shiftAnimator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shiftAnimator.setDuration(1000);
        shiftAnimator.setInterpolator(new LinearInterpolator());
    }

    public void start() {
        if (shiftAnimator != null) {
            shiftAnimator.start();
        }
    }

    public void cancel() {
        if (shiftAnimator != null) {
            shiftAnimator.cancel();
        }
    }
}
