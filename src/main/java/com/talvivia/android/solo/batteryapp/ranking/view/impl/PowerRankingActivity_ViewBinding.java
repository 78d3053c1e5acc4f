/*
 * Butter Knife binding for PowerRankingActivity. The constructor finds the toolbar and the
 * RecyclerView in the given root view and assigns them to the activity's fields, and unbind clears
 * those fields again.
 */
package com.talvivia.android.solo.batteryapp.ranking.view.impl;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class PowerRankingActivity_ViewBinding implements Unbinder {
    private PowerRankingActivity target;

    public PowerRankingActivity_ViewBinding(PowerRankingActivity target, View source) {
        this.target = target;

        // Fails if either view is missing from source or has a different type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PowerRankingActivity target = this.target;
        // A second unbind fails, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecyclerView = null;
    }
}
