package com.talvivia.android.solo.batteryapp.powerprotect.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Scanned rows slide in from the right and fade in over the add duration; removals and moves keep
 * the default animations.
 */
public class ScanItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        view.setTranslationX(view.getResources().getDisplayMetrics().widthPixels);
        view.setAlpha(0f);
        final ViewPropertyAnimator animation = view.animate();
        dispatchAddStarting(holder);
        animation.translationX(0f).alpha(1f).setDuration(getAddDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animator) {
                        view.setTranslationX(0f);
                        view.setAlpha(1f);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        animation.setListener(null);
                        dispatchAddFinished(holder);
                    }
                }).start();
        // Started at once, so there is nothing pending for runPendingAnimations.
        return false;
    }
}
