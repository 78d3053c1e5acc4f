/*
 * Maps progress to a decaying sine that overshoots and then settles: 0 at t=0, and within 0.001 of
 * 1 at t=1.
 */
package com.talvivia.android.solo.batteryapp.common.utils;

import android.view.animation.Interpolator;

@SuppressWarnings("unused")
public class ElasticInterpolator implements Interpolator {

	public ElasticInterpolator() {
	}

	@Override
	public float getInterpolation(float t) {
		return (float) (Math.pow(2.0, -10.0f * t) * Math.sin((t - 0.7 / 4.0) * 2.0 * Math.PI / 0.7) + 1.0);
	}

}
