/*
 * Gives one shared, lazily created instance that plays a single pulse on an image. The pulse grows
 * the image to 110% of its size on both axes and then shrinks it back. The width and height
 * animations run side by side, so the image keeps its proportions.
 */
package com.bridenor.mediation.core.sdk.config.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

public class ScaleAnimator {

    private static ScaleAnimator instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ScaleAnimator getInstance() {
        if (instance == null) {
            instance = new ScaleAnimator();
        }
        return instance;
    }


    /**
     * 播放动画
     *
     * @param coverImage
     */
    public void playPulse(final ImageView coverImage, final boolean enabled, final long timeout) {
        // A disabled pulse or a null image does nothing, and no animators are built.
        if (!enabled || coverImage == null) {
            return;
        }

        //set scaleX , scaleY animation  Duration
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(coverImage, "scaleX", 1, 1.1f).setDuration(timeout);
        // Each half of the pulse lasts timeout milliseconds, so a full pulse takes twice that.
        // With timeout 500, the image grows for 500 ms and shrinks for 500 ms.
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(coverImage, "scaleX", 1.1f,1).setDuration(timeout);
        AnimatorSet smallWide = new AnimatorSet();
        smallWide.playSequentially(objectAnimator, objectAnimator3);

        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(coverImage, "scaleY", 1, 1.1f).setDuration(timeout);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(coverImage, "scaleY",1.1f ,1).setDuration(timeout);
        AnimatorSet smallHeight = new AnimatorSet();
        smallHeight.playSequentially(objectAnimator1, objectAnimator2);

        AnimatorSet animatorSet = new AnimatorSet();
        // Running the X and Y sequences together keeps both axes at the same scale at every
        // moment.
        animatorSet.playTogether(smallWide, smallHeight);

        //set Animator start delay
        animatorSet.setStartDelay(1300);

        // The pulse plays once, after the 1300 ms delay. With timeout 500 it ends 2300 ms after
        // this call.
        animatorSet.start();
    }


}
