/*
 * A RecyclerView adapter that shows ShareItem entries, each as an inflated row with a name and an
 * icon background. Creation and binding go through typed helpers. The base adapter's bind logic
 * runs first on each row, and the item count comes from mData read as a List.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseAdapter;
import com.talvivia.android.solo.batteryapp.result.content.ShareItem;

import java.util.List;

class ProductShareAdapter extends BaseAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProductViewHolder((ProductShareViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createProductViewHolder(parent, viewType);
    }

    public ProductShareViewHolder createProductViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself and requires this.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_product_item_view, parent, false);
        return new ProductShareViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // mData must hold a List; a null value throws NullPointerException here.
        return ((List) this.mData).size();
    }

    public void bindProductViewHolder(ProductShareViewHolder holder, int position) {
        // Runs the base adapter's bind before the row's own fields are set.
        super.onBindViewHolder(holder, position);

        // Each element must be a ShareItem, or the cast throws.
        ShareItem model = (ShareItem) ((List) mData).get(position);
        holder.mShareName.setText(model.name);
        holder.mIcon.setBackgroundResource(model.iconResId);
    }
}
