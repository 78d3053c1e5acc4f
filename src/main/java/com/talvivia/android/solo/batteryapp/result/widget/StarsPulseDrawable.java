/*
 * A pulse drawable made of eight StarPieceDrawable pieces. StarsSpinnerDrawable draws each piece
 * rotated about the centre. This class narrows and lengthens each piece's bounds and supplies two
 * 800 ms animators: one for the whole drawable with values 0, 1, 1 at fractions 0, 0.5, 1, and one
 * per piece with values 1.0 and 0.0 at fractions 0 and 1.
 */
package com.talvivia.android.solo.batteryapp.result.widget;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;

import com.github.ybq.android.spinkit.a.d_2;
import com.github.ybq.android.spinkit.b.a_2;
import com.github.ybq.android.spinkit.b.c_2;

public class StarsPulseDrawable extends StarsSpinnerDrawable {

	@Override
	public c_2[] s() {
		// The array length alone sets how many pieces the drawable has.
		StarPieceDrawable[] drawables = new StarPieceDrawable[8];
		for (int i = 0; i < drawables.length; i++) {
			drawables[i] = new StarPieceDrawable();
			// The value passed to g is 800 on Android N or later and -800 on older releases.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				drawables[i].g(800);
			} else {
				drawables[i].g(-800);
			}
		}
		return drawables;
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		Rect rect = b(bounds);
		// Worked example: a 360-pixel-wide rect and an r() of 10 give radius = (int)(π·360/3.6/10)
		// = 31.
		int radius = (int) (Math.PI * rect.width() / 3.6f / r());
		// With radius 31, left and right sit 31/4 = 7 pixels either side of the centre, and the
		// height is 93. These bounds replace the ones super just set.
		int left = rect.centerX() - radius / 4;
		int right = rect.centerX() + radius / 4;
		for (int i = 0; i < r(); i++) {
			c_2 circle = h(i);
			circle.a(left, rect.top, right, rect.top + radius * 3);
			circle.f(0);
			circle.g(0);
		}
	}

	@Override
	public ValueAnimator a() {
		float[] fractions = new float[]{0f, 0.5f, 1f};
		return new d_2(this)
				.a(fractions, new Float[]{0f, 1.0f, 1.0f})
				.a(800L)
				.a(fractions)
				.a(1)
				.a();
	}

	private class StarPieceDrawable extends a_2 {
		StarPieceDrawable() {
			e(1f);
		}

		@Override
		public ValueAnimator a() {
			float[] fractions = new float[]{0f, 1f};
			return new d_2(this)
					.b(fractions, 1.0f, 0.0f)
					.a(800L)
					.a(fractions)
					.a(1)
					.a();
		}
	}
}
