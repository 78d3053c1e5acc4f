/*
 * Each rotate, scale or scaleY call pairs its fractions with its values index by index as
 * keyframes, adds one PropertyValuesHolder and remembers every keyframe. a() then gives the
 * keyframes at the eased fractions above zero an accelerate-decelerate curve. It builds one
 * ObjectAnimator over all holders with the set duration, repeat count and overall interpolator.
 */
package com.github.ybq.android.spinkit.a;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.github.ybq.android.spinkit.b.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SpinKit's animation.SpriteAnimatorBuilder (not served) under its minified name:
 * builds a keyframe animator on a sprite. Minified members: a(float[], Integer...) rotate,
 * a(float[], Float...) scale, b(float[], Float...) scaleY, a(long) duration, a(int) repeatCount,
 * a(Interpolator) interpolator, a(float[]) easeInOut, a() build. It repeats forever unless told.
 */
public class d_2 {

    private final c_2 sprite;
    private final List<PropertyValuesHolder> holders = new ArrayList<>();
    private final List<Keyframe> keyframes = new ArrayList<>();
    private long duration = 2000;
    private int repeatCount = ValueAnimator.INFINITE;
    private Interpolator interpolator = new LinearInterpolator();
    private float[] easeFractions;

    public d_2(c_2 sprite) {
        this.sprite = sprite;
    }

    public d_2 a(float[] fractions, Integer... degrees) {
        Keyframe[] frames = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) {
            frames[i] = Keyframe.ofInt(fractions[i], degrees[i]);
        }
        return add(c_2.ROTATE, frames);
    }

    public d_2 a(float[] fractions, Float... scales) {
        return add(c_2.SCALE, floatFrames(fractions, scales));
    }

    public d_2 b(float[] fractions, Float... scales) {
        return add(c_2.SCALE_Y, floatFrames(fractions, scales));
    }

    public d_2 a(long duration) {
        this.duration = duration;
        return this;
    }

    public d_2 a(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public d_2 a(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /**
     * Each keyframe at one of these fractions is reached with an ease-in-out curve.
     */
    public d_2 a(float[] fractions) {
        this.easeFractions = fractions;
        return this;
    }

    public ValueAnimator a() {
        if (easeFractions != null) {
            for (Keyframe frame : keyframes) {
                for (float fraction : easeFractions) {
                    if (fraction > 0 && frame.getFraction() == fraction) {
                        frame.setInterpolator(new AccelerateDecelerateInterpolator());
                    }
                }
            }
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite,
                holders.toArray(new PropertyValuesHolder[holders.size()]));
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.setInterpolator(interpolator);
        return animator;
    }

    private Keyframe[] floatFrames(float[] fractions, Float[] values) {
        Keyframe[] frames = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) {
            frames[i] = Keyframe.ofFloat(fractions[i], values[i]);
        }
        return frames;
    }

    private d_2 add(Property<c_2, ?> property, Keyframe[] frames) {
        for (Keyframe frame : frames) {
            keyframes.add(frame);
        }
        holders.add(PropertyValuesHolder.ofKeyframe(property, frames));
        return this;
    }
}
