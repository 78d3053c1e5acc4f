/*
 * A RecyclerView adapter for hot words: each row shows a keyword title and a cover image loaded
 * with Glide. It reads its items from the base adapter's mData as a List of HotWord and runs the
 * base bind before filling each row. Clicks are left to the base class.
 */
package com.talvivia.android.solo.batteryapp.result.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseAdapter;
import com.talvivia.android.solo.batteryapp.network.model.HotWordsResponse;

import java.util.List;

public class HotWordAdapter extends BaseAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHotWord((HotWordViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHotWordViewHolder(parent, viewType);
    }

    public HotWordViewHolder createHotWordViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hot_words_item, parent, false);
        return new HotWordViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // mData must be a List; a null value throws here.
        return ((List) mData).size();
    }

    public void bindHotWord(HotWordViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Each element must be a HotWordsResponse.HotWord, or the cast throws.
        HotWordsResponse.HotWord data = (HotWordsResponse.HotWord) ((List) mData).get(position);
        holder.keyword.setText(data.getTitle());
        // Glide is tied to the icon's context, and loading into a recycled view replaces any
        // earlier request on that view.
        com.bumptech.glide.Glide.with(holder.icon.getContext()).load(data.getCoverImageUrl()).into(holder.icon);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Looks up its two views once at creation, so binds reuse the stored references instead of
     * searching again.
     */
    static class HotWordViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView keyword;

        HotWordViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_hot_word_image);
            keyword = (TextView) itemView.findViewById(R.id.tv_hot_word_keyword);
        }
    }
}
