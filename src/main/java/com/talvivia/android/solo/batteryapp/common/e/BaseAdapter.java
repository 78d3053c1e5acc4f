package com.talvivia.android.solo.batteryapp.common.e;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * RecyclerView adapter base: keeps the shown list (items for IntValueHolder rows, mData for any
 * other list) and reports clicks on a whole row to one ItemClickListener.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    /**
     * The list itself is kept, not a copy, so changes by the caller show after a notify.
     */
    protected List<IntValueHolder> items;

    protected List mData;

    protected ItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row carries its position, and a click on it goes through onClick.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only a row itself is an item click; child views that subclasses wire to this listener
        // are not.
        if (itemClickListener != null && v.getParent() instanceof RecyclerView) {
            int position = ((RecyclerView) v.getParent()).getChildAdapterPosition(v);
            if (position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }

    public List<IntValueHolder> getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public List getData() {
        return mData;
    }

    public void setData(List data) {
        this.mData = data;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        setItemClickListener(listener);
    }

    public interface ItemClickListener {

        void onItemClick(View view, int position);
    }
}
