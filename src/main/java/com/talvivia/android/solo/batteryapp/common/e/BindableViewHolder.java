/*
 * A RecyclerView holder that binds the ButterKnife-annotated fields of subclasses to the item view
 * and exposes that view as rootView.
 */
package com.talvivia.android.solo.batteryapp.common.e;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public BindableViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
    }

}
