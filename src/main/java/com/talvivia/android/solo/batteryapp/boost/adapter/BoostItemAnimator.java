package com.talvivia.android.solo.batteryapp.boost.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Removed app icons fly up and fade out over the remove duration; adds and moves keep the default
 * animations.
 */
public class BoostItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animation = view.animate();
        dispatchRemoveStarting(holder);
        animation.translationY(-view.getHeight()).alpha(0f).setDuration(getRemoveDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        animation.setListener(null);
                        // The holder may be recycled, so it goes back to its resting state.
                        view.setAlpha(1f);
                        view.setTranslationY(0f);
                        dispatchRemoveFinished(holder);
                    }
                }).start();
        // Started at once, so there is nothing pending for runPendingAnimations.
        return false;
    }
}
