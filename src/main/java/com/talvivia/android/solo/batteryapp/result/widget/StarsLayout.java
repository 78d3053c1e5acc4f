/*
 * A row of five star containers that plays a staggered entrance. After inflation, each container
 * gets a rotated StarsPulseDrawable on its "more" image and a scale-rotate AnimatorSet for its
 * star image. startAnimation hides the star images, starts all five animators and posts one
 * runnable per star, 100 ms apart, to start that star's pulse. A reset runnable clears started at
 * 750 ms so the effect can be replayed. stopAnimation, which also runs on detach, removes the
 * posted runnables, cancels the animators and stops the pulses. StarsResetRunnable writes the
 * package-visible started flag.
 */
package com.talvivia.android.solo.batteryapp.result.widget;

import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.utils.AnimatorHelper;

public class StarsLayout extends LinearLayout {

	/**
	 * These five containers are filled by ButterKnife.bind in initStars, so they stay null until
	 * inflation finishes.
	 */
	@BindView(R.id.rate_app_star_one_layout)
	RelativeLayout mStarOneLayout;
	@BindView(R.id.rate_app_star_two_layout)
	RelativeLayout mStarTwoLayout;
	@BindView(R.id.rate_app_star_three_layout)
	RelativeLayout mStarThreeLayout;
	@BindView(R.id.rate_app_star_four_layout)
	RelativeLayout mStarFourLayout;
	@BindView(R.id.rate_app_star_five_layout)
	RelativeLayout mStarFiveLayout;
	/**
	 * Set by startAnimation to block overlapping runs. It is cleared by stopAnimation or by
	 * resetRunnable.
	 */
	boolean started;
	private AnimatorSet starOneAnimator;
	private AnimatorSet starTwoAnimator;
	private AnimatorSet starThreeAnimator;
	private AnimatorSet starFourAnimator;
	private AnimatorSet starFiveAnimator;
	/**
	 * Each Runnable is stored rather than rebuilt because removeCallbacks only removes the same
	 * instance that was posted.
	 */
	private Runnable starOneRunnable;
	private Runnable starTwoRunnable;
	private Runnable starThreeRunnable;
	private Runnable starFourRunnable;
	private Runnable starFiveRunnable;
	private Runnable resetRunnable;
	private StarsPulseDrawable starOneDrawable;
	private StarsPulseDrawable starTwoDrawable;
	private StarsPulseDrawable starThreeDrawable;
	private StarsPulseDrawable starFourDrawable;
	private StarsPulseDrawable starFiveDrawable;

	public StarsLayout(Context context) {
		super(context);
	}

	public StarsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public StarsLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initStars();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// This removes the posted runnables so no pulse starts after the view has left its window.
		stopAnimation();
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
	}

	private void initStars() {

		ButterKnife.bind(this);
		starOneDrawable = new StarsPulseDrawable();
		// The "more" images are rotated 0, 15, 30, 45 and 60 degrees, one value per star, so the
		// pulses do not line up.
		setupStar(mStarOneLayout, 0, starOneDrawable);
		// The second argument is 500 for all stars. The third grows by 100 per star, from 300 to
		// 700.
		starOneAnimator = AnimatorHelper.createScaleRotateIn(findStarImage(mStarOneLayout), 500, 300);
		starOneRunnable = createStarRunnable(starOneDrawable);

		starTwoDrawable = new StarsPulseDrawable();
		setupStar(mStarTwoLayout, 15, starTwoDrawable);
		starTwoAnimator = AnimatorHelper.createScaleRotateIn(findStarImage(mStarTwoLayout), 500, 400);
		starTwoRunnable = createStarRunnable(starTwoDrawable);

		starThreeDrawable = new StarsPulseDrawable();
		setupStar(mStarThreeLayout, 30, starThreeDrawable);
		starThreeAnimator = AnimatorHelper.createScaleRotateIn(findStarImage(mStarThreeLayout), 500, 500);
		starThreeRunnable = createStarRunnable(starThreeDrawable);

		starFourDrawable = new StarsPulseDrawable();
		setupStar(mStarFourLayout, 45, starFourDrawable);
		starFourAnimator = AnimatorHelper.createScaleRotateIn(findStarImage(mStarFourLayout), 500, 600);
		starFourRunnable = createStarRunnable(starFourDrawable);

		starFiveDrawable = new StarsPulseDrawable();
		setupStar(mStarFiveLayout, 60, starFiveDrawable);
		starFiveAnimator = AnimatorHelper.createScaleRotateIn(findStarImage(mStarFiveLayout), 500, 700);
		starFiveRunnable = createStarRunnable(starFiveDrawable);

		resetRunnable = StarsResetRunnable.create(this);
	}

	/**
	 * Finds the container's rate_app_more_img, rotates it by the given degrees, passes the
	 * result_rate_more_color colour to the drawable and shows that drawable in the image.
	 */
	private void setupStar(View starLayout, int rotation, StarsPulseDrawable drawable) {
		ImageView starMoreImage = (ImageView) ButterKnife.findById(starLayout, R.id.rate_app_more_img);

		starMoreImage.setRotation(rotation);
		drawable.a(ContextCompat.getColor(getContext(), R.color.result_rate_more_color));
		starMoreImage.setImageDrawable(drawable);
	}

	private ImageView findStarImage(View starLayout) {
		return (ImageView) ButterKnife.findById(starLayout, R.id.rate_app_star_img);
	}

	private Runnable createStarRunnable(final StarsPulseDrawable drawable) {
		return new Runnable() {
			@Override
			public void run() {
				drawable.start();
			}
		};
	}

	/**
	 * The parameters are ints, so only whole-number scales can be set; startAnimation passes 0 to
	 * hide each star.
	 */
	private void setStarScale(View starImg, int x, int y) {
		starImg.setScaleX(x);
		starImg.setScaleY(y);
	}

	public void startAnimation() {
		// A second call while started is true does nothing, so the animators and runnables are
		// never doubled up.
		if (!started) {
			started = true;
			// Each star image is scaled to zero first so it is hidden before its animator starts.
			setStarScale(findStarImage(mStarOneLayout), 0, 0);
			setStarScale(findStarImage(mStarTwoLayout), 0, 0);
			setStarScale(findStarImage(mStarThreeLayout), 0, 0);
			setStarScale(findStarImage(mStarFourLayout), 0, 0);
			setStarScale(findStarImage(mStarFiveLayout), 0, 0);
			starOneAnimator.start();
			starTwoAnimator.start();
			starThreeAnimator.start();
			starFourAnimator.start();
			starFiveAnimator.start();
			// Each pulse is posted 50 ms after its star's third animator argument; star one uses
			// 300 and pulses at 350, star five uses 700 and pulses at 750.
			postDelayed(starOneRunnable, 350);
			postDelayed(starTwoRunnable, 450);
			postDelayed(starThreeRunnable, 550);
			postDelayed(starFourRunnable, 650);
			postDelayed(starFiveRunnable, 750);
			// The reset fires at 750 ms, the same time as the last pulse, so a new startAnimation
			// is accepted from then on.
			postDelayed(resetRunnable, 750);
		}
	}

	public void stopAnimation() {
		// Clearing the flag and removing callbacks before cancelling means no queued pulse can
		// start after the stop.
		started = false;
		removeCallbacks(starOneRunnable);
		removeCallbacks(starTwoRunnable);
		removeCallbacks(starThreeRunnable);
		removeCallbacks(starFourRunnable);
		removeCallbacks(starFiveRunnable);
		removeCallbacks(resetRunnable);
		AnimatorHelper.cancelAnimator(starOneAnimator);
		AnimatorHelper.cancelAnimator(starTwoAnimator);
		AnimatorHelper.cancelAnimator(starThreeAnimator);
		AnimatorHelper.cancelAnimator(starFourAnimator);
		AnimatorHelper.cancelAnimator(starFiveAnimator);
		starOneDrawable.stop();
		starTwoDrawable.stop();
		starThreeDrawable.stop();
		starFourDrawable.stop();
		starFiveDrawable.stop();
	}
}
