/*
 * A RecyclerView adapter that shows each StringTriple in the inherited items list as an edit_item
 * row. The first string fills the name view and the second fills the content view.
 */
package com.talvivia.android.solo.batteryapp.save.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseAdapter;
import com.talvivia.android.solo.batteryapp.save.holder.EditViewHolder;
import com.talvivia.android.solo.batteryapp.save.model.StringTriple;

import java.util.List;

public class EditItemAdapter extends BaseAdapter {
    @Override
    public int getItemCount() {
        // items must be set to a List before the RecyclerView asks for a count; an empty list
        // gives no rows.
        return ((List) items).size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because createHolder only ever makes EditViewHolder instances.
        bindHolder((EditViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public EditViewHolder createHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself.
        final View itemView = inflater.inflate(R.layout.edit_item, parent, false);
        return new EditViewHolder(itemView);
    }

    public void bindHolder(EditViewHolder holder, int position) {
        // BaseAdapter's binding runs before this row's texts are set.
        super.onBindViewHolder(holder, position);
        StringTriple item = (StringTriple) ((List) items).get(position);
        holder.mItemName.setText(item.getFirst());
        holder.mItemContent.setText(item.getSecond());
    }
}
