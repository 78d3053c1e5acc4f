/*
 * A base drawable that lays out its pieces across the top of its bounds and draws each one rotated
 * about the centre of the bounds.
 */
package com.talvivia.android.solo.batteryapp.result.widget;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.b.c_2;
import com.github.ybq.android.spinkit.b.d_2;

public abstract class StarsSpinnerDrawable extends d_2 {

	@Override
	public void b(Canvas canvas) {
		for (int i = 0; i < r(); i++) {
			c_2 circle = h(i);
			// Saving and restoring around each piece keeps the rotations from adding up.
			int count = canvas.save();
			// The angle uses integer division; for example, an r() of 7 gives steps of 51 degrees,
			// not 51.43.
			canvas.rotate(360 * i / r(), getBounds().centerX(), getBounds().centerY());
			circle.draw(canvas);
			canvas.restoreToCount(count);
		}
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		Rect rect = b(bounds);
		int radius = (int) (Math.PI * rect.width() / 3.6f / r());
		// Despite their names, these two values are the left and right x-coordinates, one radius
		// either side of the centre; each piece is 2·radius tall.
		int circleWidth = rect.centerX() - radius;
		int circleHeight = rect.centerX() + radius;
		for (int i = 0; i < r(); i++) {
			c_2 circle = h(i);
			circle.a(circleWidth, rect.top, circleHeight, rect.top
					+ radius * 2);
		}
	}
}
