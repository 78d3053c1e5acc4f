/*
 * Shows a list of AppInfo entries as boost_item rows. It inflates a BoostHolder for each row and
 * passes it the entry at its position. The RecyclerView callbacks delegate to the typed
 * createHolder and bindHolder.
 */
package com.talvivia.android.solo.batteryapp.boost.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.boost.holder.BoostHolder;
import com.talvivia.android.solo.batteryapp.common.e.BaseAdapter;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;

import java.util.List;

/**
 * RecyclerView adapter over a list of AppInfo. The list is kept in the inherited mData field and
 * cast back on each use.
 */
public class BoostAdapter extends BaseAdapter {

    public BoostAdapter(List<AppInfo> data) {
        this.mData = data;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates comes from createHolder, which
        // returns a BaseViewHolder.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mData == null ? 0 : ((List<AppInfo>) mData).size();
    }

    public BaseViewHolder<AppInfo> createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.boost_item, parent, false);
        return new BoostHolder(view);
    }

    public void bindHolder(BaseViewHolder<AppInfo> holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setItem(((List<AppInfo>) mData).get(position));
    }
}
