package com.talvivia.android.solo.batteryapp.common.e;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Null until setItem is called.
     */
    protected T item;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Views are bound in the constructor, so subclass fields are usable right after super
        // returns.
        ButterKnife.bind(this, itemView);
    }


    public void setItem(T item) {
        this.item = item;
        bind(item);
    }

    /**
     * Shows the item; subclasses override it and call super so that item is kept.
     */
    public void bind(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }
}
