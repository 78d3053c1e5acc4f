package com.talvivia.android.solo.batteryapp.common.widget;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvivia.android.solo.batteryapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the picker dialogs, one text each. Mode 1 (the default) loops: the items repeat
 * LOOP_COUNT times, so row p shows item p % size and the list can be scrolled either way from the
 * middle. Mode 0 shows each item once.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    static final int LOOP_COUNT = 1000;

    /**
     * Number of rows, read by the dialogs to place the list.
     */
    public int itemCount;

    private final List<String> items = new ArrayList<>();
    private int mode = 1;

    public ItemAdapter() {
    }

    public void setItems(List<String> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        updateItemCount();
    }

    public void setMode(int mode) {
        this.mode = mode;
        updateItemCount();
    }

    private void updateItemCount() {
        itemCount = mode == 1 ? items.size() * LOOP_COUNT : items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_dialog_row, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.content.setText(items.get(position % items.size()));
        // Recycled rows drop the highlight of the row they showed before.
        holder.content.setTextColor(Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView content;

        ItemViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.tv_item_content);
        }
    }
}
