/*
 * Runs a looping loading animation: a coloured circle bounces, drops, makes a short hop, sends out
 * ripples and a pair of shells, and changes colour each loop. Every step is a separate
 * ObjectAnimator whose onAnimationEnd starts the next, so the order up, down, hop up, hop back,
 * then ripple, shells and colour before the next up is fixed by listeners. loopCount, colorIndex
 * and isStopLoading are shared across those callbacks. The chain ends when a bounce up finishes,
 * reporting true when a stop was requested after at least one loop, or false once fifteen loops
 * have run.
 */
package com.talvivia.android.solo.batteryapp.main.widget.shuffle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.config.ResourceIds;
import com.talvivia.android.solo.batteryapp.common.utils.ElasticInterpolator;

public class CircleLoadingView extends FrameLayout {

    private Context context;
    private DisplayMetrics displayMetrics;
    private RelativeLayout animLayout;
    private ColorCircleView circleView;
    private ColorShellView leftShellView;
    private ColorShellView rightShellView;
    private ColorRippleView rippleView;

    public CircleLoadingView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public CircleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    // Animation constants
    private final int upDuration = 550;
    /**
     * Durations in milliseconds: a bounce up takes 550 and each of the three following circle
     * moves 200, so one loop lasts about 1150 ms.
     */
    private final int downDuration = 200;
    /**
     * Starting offset of both shells, in pixels for translation and degrees for rotation;
     * shellAngle and shellAngleEnd are the rotations reached by the burst and by the fade.
     */
    private final float shellOffset = 5f;
    private final float shellAngle = 70f;
    private final float shellAngleEnd = 110f;
    /**
     * Control points handed to BezierInterpolator for the bounce up; the shell set below is used
     * for the shells' vertical motion.
     */
    private final float bezierX1 = .27f;
    private final float bezierY1 = .41f;
    private final float bezierX2 = .25f;
    private final float bezierY2 = 1.07f;
    private final float shellBezierX1 = .66f;
    private final float shellBezierY1 = -1.2f;
    private final float shellBezierX2 = .78f;
    private final float shellBezierY2 = .25f;


    private float screenHeight = 50;
    private float circleTravel;
    private float shellTravel;
    private float density = 2;

    private int colorIndex = 0;
    /**
     * Number of completed bounces up; compared with 1 by shouldStop and with 15 as the hard limit.
     */
    private int loopCount = 0;

    private boolean isStopLoading = false;
    private OnCircleLoadingListener loadingListener;

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.circle_loading_view, this);
        animLayout = (RelativeLayout) findViewById(R.id.shuffle_anim_layout_rl);
        circleView = (ColorCircleView) findViewById(R.id.shuffle_anim_circle_view);
        leftShellView = (ColorShellView) findViewById(R.id.shuffle_anim_shell_left_view);
        rightShellView = (ColorShellView) findViewById(R.id.shuffle_anim_shell_right_view);

        displayMetrics = getContext().getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        density = displayMetrics.density;

        // Travel distances scale with screen height: on a 1920-pixel-high display the bounce rises
        // 426.7 pixels and the hop 170.7.
        circleTravel = screenHeight / 4.5f;
        shellTravel = circleTravel / 2.5f;

        circleView.setScaleX(1);
        circleView.setScaleY(1);

        colorIndex = 0;
        loopCount = 0;
        isStopLoading = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches it, so views beneath the loading animation do not
        // receive them while it is visible.
        return true;
    }

    private void nextColor() {
        // Cycles through the colour table and wraps to 0; with a single entry the index stays 0.
        if (colorIndex < ResourceIds.resourceIds.length - 1) {
            colorIndex += 1;
        } else {
            colorIndex = 0;
        }
    }

    private boolean shouldStop() {
        // On the first bounce up loopCount is still 0, so even with a stop already requested the
        // circle bounces up twice before ending.
        return loopCount >= 1 && isStopLoading;
    }

    private void animateBounceUp() {
        // Moves circleView from its rest position up by circleTravel; negative translationY is
        // upward.
        ObjectAnimator out = ObjectAnimator.ofFloat(circleView, "translationY", 0, -circleTravel);
        out.setInterpolator(new BezierInterpolator(bezierX1, bezierY1, bezierX2, bezierY2));
        out.setDuration(upDuration);

        out.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The index advances here, but the circle takes that colour later, at the end of
                // the hop, just before the next bounce up.
                nextColor();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (shouldStop()) {
                    stopLoading();
                    if (loadingListener != null) {
                        loadingListener.onLoadingFinished(true);
                    }
                } else {
                    // The limit of 15 is reached after the fifteenth bounce up, so without a stop
                    // request the chain ends with false after that many loops.
                    loopCount += 1;
                    if (loopCount < 15) {
                        animateBounceDown();
                    } else {
                        stopLoading();
                        if (loadingListener != null) {
                            loadingListener.onLoadingFinished(false);
                        }
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        out.start();
    }

    private void animateBounceDown() {
        ObjectAnimator out = ObjectAnimator.ofFloat(circleView, "translationY", -circleTravel, 0);
        out.setInterpolator(new ElasticInterpolator());
        out.setDuration(downDuration);

        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animateRipple();
                animateShellDrop();
            }
        });
        out.start();
    }


    private void animateShellDrop() {
        // Moves circleView, not the shell views, up by shellTravel.
        ObjectAnimator out = ObjectAnimator.ofFloat(circleView, "translationY", 0, -shellTravel);
        out.setInterpolator(new DecelerateBounceInterpolator());
        out.setDuration(downDuration);

        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animateShellReturn();
            }
        });
        out.start();
    }

    private void animateShellReturn() {
        ObjectAnimator out = ObjectAnimator.ofFloat(circleView, "translationY", -shellTravel, 0);
        out.setInterpolator(new SwingInterpolator());
        out.setDuration(downDuration);

        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The ripple created here takes the circle's old colour, because the new one is
                // applied two lines later.
                animateRipple();
                animateShellsOut();
                circleView.setMPaintColor(getResources().getColor(ResourceIds.resourceIds[colorIndex]));
                circleView.invalidate();
                // Restarts the loop; shouldStop is only checked when this bounce up ends.
                animateBounceUp();
            }
        });
        out.start();
    }

    private void animateShellsOut() {
        // Shells are shown and made opaque again because the previous fade left their alpha at 0.
        leftShellView.setVisibility(VISIBLE);
        rightShellView.setVisibility(VISIBLE);
        leftShellView.setAlpha(1);
        rightShellView.setAlpha(1);

        // left shell
        ObjectAnimator inLeftX = ObjectAnimator.ofFloat(leftShellView, "translationX", -shellOffset, -(shellTravel * 0.5f));
        // Both shells move from a quarter of shellTravel above rest to half of it below while
        // drifting sideways by half of shellTravel, mirrored left and right.
        ObjectAnimator inLeftY = ObjectAnimator.ofFloat(leftShellView, "translationY", -(shellTravel * 0.25f), shellTravel * 0.5f);
        inLeftY.setInterpolator(new BezierInterpolator(shellBezierX1, shellBezierY1, shellBezierX2, shellBezierY2));

        ObjectAnimator inLeftR = ObjectAnimator.ofFloat(leftShellView, "rotation", -shellOffset, -shellAngle);

        // right shell
        ObjectAnimator inRightX = ObjectAnimator.ofFloat(rightShellView, "translationX", shellOffset, shellTravel * 0.5f);
        ObjectAnimator inRightY = ObjectAnimator.ofFloat(rightShellView, "translationY", -(shellTravel * 0.25f), shellTravel * 0.5f);
        inRightY.setInterpolator(new BezierInterpolator(shellBezierX1, shellBezierY1, shellBezierX2, shellBezierY2));
        ObjectAnimator inRightR = ObjectAnimator.ofFloat(rightShellView, "rotation", shellOffset, shellAngle);

        // play in animations
        AnimatorSet animLeftSet = new AnimatorSet();
        animLeftSet.play(inLeftX).with(inLeftY).with(inLeftR);
        animLeftSet.setDuration(600);

        AnimatorSet animRightSet = new AnimatorSet();
        animRightSet.play(inRightX).with(inRightY).with(inRightR);
        animRightSet.setDuration(600);

        // Only the left set has a listener; both sets last 600 ms and start together, so its end
        // also starts the fade for the right shell.
        animLeftSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animateShellsFade();
            }
        });

        animLeftSet.start();
        animRightSet.start();
    }

    private void animateShellsFade() {
        // left
        ObjectAnimator leftAlpha = ObjectAnimator.ofFloat(leftShellView, "alpha", 1, 0);
        // Rotation continues from where the burst stopped, 70 to 110 degrees, while alpha falls to
        // 0 over 400 ms; burst plus fade is 1000 ms, under one loop.
        ObjectAnimator leftR = ObjectAnimator.ofFloat(leftShellView, "rotation", -shellAngle, -shellAngleEnd);
        leftR.setInterpolator(new DecelerateInterpolator());

        //right
        ObjectAnimator rightAlpha = ObjectAnimator.ofFloat(rightShellView, "alpha", 1, 0);
        ObjectAnimator rightR = ObjectAnimator.ofFloat(rightShellView, "rotation", shellAngle, shellAngleEnd);
        rightR.setInterpolator(new DecelerateInterpolator());

        // play out animations
        AnimatorSet outLeft = new AnimatorSet();
        outLeft.play(leftR).with(leftAlpha);
        outLeft.setDuration(400);
        AnimatorSet outRight = new AnimatorSet();
        outRight.play(rightR).with(rightAlpha);
        outRight.setDuration(400);

        outLeft.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After fading, both shells take the circle's current colour, ready for the next
                // burst.
                leftShellView.setMPaintColor(circleView.getMPaintColor());
                rightShellView.setMPaintColor(circleView.getMPaintColor());
                leftShellView.invalidate();
                rightShellView.invalidate();
            }
        });

        outLeft.start();
        outRight.start();
    }


    private void animateRipple() {

        // A fresh ripple view per call, since two ripples start in each loop and each lasts 1200
        // ms, longer than a loop, so several can be on screen together.
        rippleView = new ColorRippleView(context);
        rippleView.setMPaintColor(circleView.getMPaintColor());
        animLayout.addView(rippleView);

        // Radii are in pixels scaled by density: at density 3 the ripple grows to 900 by 375
        // pixels and its stroke from 3 to 12.
        ObjectAnimator rippleX = ObjectAnimator.ofFloat(rippleView, "mRippleRadiusX", 1, 300 * density);
        rippleX.setInterpolator(new RippleInterpolator());
        ObjectAnimator rippleY = ObjectAnimator.ofFloat(rippleView, "mRippleRadiusY", 1, 125 * density);
        rippleY.setInterpolator(new DecelerateBounceInterpolator());
        ObjectAnimator rippleAlpha = ObjectAnimator.ofFloat(rippleView, "alpha", 1, 0);
        rippleAlpha.setInterpolator(new RippleInterpolator());
        ObjectAnimator rippleWidth = ObjectAnimator.ofFloat(rippleView, "mStrokeWidth", 1 * density, 4 * density);

        AnimatorSet rippleSet = new AnimatorSet();
        rippleSet.play(rippleX).with(rippleY).with(rippleAlpha).with(rippleWidth);
        rippleSet.setDuration(1200);
        // Captured in a final local because the rippleView field is overwritten by the next call
        // while this ripple is still running; removal must target this instance.
        final ColorRippleView finishedRippleView = rippleView;
        rippleSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animLayout.removeView(finishedRippleView);
            }
        });
        rippleSet.start();
    }

    public void startLoading() {
        // Resetting both flags lets a view that was stopped be started again.
        loopCount = 0;
        isStopLoading = false;

        setVisibility(VISIBLE);

        animateBounceUp();
    }

    public void stopLoading() {
        // Does not cancel running animators: the view is hidden, and the chain ends at the next
        // bounce up, which then finds shouldStop true, calls this again and reports true.
        loopCount = 1;
        isStopLoading = true;

        setVisibility(GONE);
    }

    public void setIsStopLoading(boolean isStopLoading) {
        // Requests a stop without hiding the view; the animation ends at the first bounce up that
        // finishes with loopCount of at least 1.
        this.isStopLoading = isStopLoading;
    }

    public void setOnCircleLoadingListener(OnCircleLoadingListener listener) {
        this.loadingListener = listener;
    }

    public interface OnCircleLoadingListener {
        void onLoadingFinished(boolean isSuccess);
    }
}
