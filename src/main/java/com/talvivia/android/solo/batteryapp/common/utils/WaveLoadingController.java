/*
 * Drives a WaveLoadingView at a fixed water level. The view is hidden and its ratio set on
 * construction, start posts the showing and animating to the view's queue, and stop cancels both.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import android.view.View;

import com.talvivia.android.solo.batteryapp.common.widget.WaveLoadingView;

public class WaveLoadingController {


    private WaveLoadingView waveView;
    private int level;
    private WaveAnimator waveAnimator;
    private Runnable startRunnable;

    public WaveLoadingController(WaveLoadingView waveView, int level) {
        this.waveView = waveView;
        this.level = level;
        initWave();
    }

    private void initWave() {
        waveView.setVisibility(View.GONE);
        // The level is a percentage, e.g. 75 gives a ratio of 0.75.
        waveView.setWaterLevelRatio(level / 100f);
        waveAnimator = new WaveAnimator(waveView);
    }

    public void start() {
        waveView.post(startRunnable = new Runnable() {
            @Override
            public void run() {
                waveView.setVisibility(View.VISIBLE);
                waveAnimator.prepare();
                waveAnimator.start();
            }
        });
    }

    public void stop(){
        // Removing the posted runnable stops a start that has not run yet from showing the view
        // after stop.
        waveView.removeCallbacks(startRunnable);
        waveAnimator.cancel();
    }
}
