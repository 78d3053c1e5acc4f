/*
 * RecyclerView adapter in which each item's getValue is its view type. createHolder inflates a
 * built-in holder for types 0, 2, 3 and 4, and takes any other type from the holders registered
 * with setHolderFactories. Only type 2 holders get their item on bind. The list methods change
 * only the list; none of them calls a notify method.
 */
package com.talvivia.android.solo.batteryapp.ranking.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseAdapter;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.main.holder.RankingChartHolder;
import com.talvivia.android.solo.batteryapp.ranking.holder.RankingHolder;
import com.talvivia.android.solo.batteryapp.ranking.holder.RunningItemHolder;
import com.talvivia.android.solo.batteryapp.ranking.holder.UsageItemHolder;

import java.util.List;

public class RankingAdapter extends BaseAdapter {

    /**
     * Keyed by view type; the stored holder object itself is returned, so it must be set before
     * any item has a type outside 0, 2, 3 and 4.
     */
    private SparseArray<BaseViewHolder<IntValueHolder>> holderFactories;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The list is held by reference, so changes made through this adapter also change the caller's
     * list.
     */
    public RankingAdapter(List<IntValueHolder> items) {
        this.items = items;
    }

    public void setHolderFactories(SparseArray<BaseViewHolder<IntValueHolder>> holderFactories) {
        this.holderFactories = holderFactories;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getValue();
    }

    // View types without a built-in holder are taken from the registered holders
    public BaseViewHolder<IntValueHolder> createHolder(ViewGroup parent, int viewType) {
        return viewType == 2 ?
                new RankingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ranking_item, parent, false)) :
                viewType == 0 ? new RankingChartHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ranking_chart_layout,parent,false))
                : viewType == 3 ? new RunningItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ranking_title_item,parent,false))
                : viewType == 4 ? new UsageItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ranking_no_data_item,parent,false))
                : holderFactories.get(viewType);
    }

    /**
     * Holders of other types are left with whatever their constructor or layout shows.
     */
    public void bindHolder(BaseViewHolder<IntValueHolder> holder, int position) {
        if (holder.getItemViewType() == 2) {
            holder.setItem(items.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Removes the first element that equals the argument, per equals.
     */
    public void removeItem(IntValueHolder holder) {
        if (null != items && items.contains(holder)) {
            items.remove(holder);
        }
    }

    /**
     * An index past the end appends: with size 3, index 5 adds at position 3. A negative index
     * makes List.add throw.
     */
    public void addItem(int index, IntValueHolder holder) {
        if (null != items) {
            if (items.size() >= index)
                items.add(index, holder);
            else
                items.add(holder);
        }
    }

    /**
     * Puts the given item in place of the first equal item; does nothing if it is absent.
     */
    public void updateItem(IntValueHolder holder) {
        int index = null == items ? -1 : items.indexOf(holder);
        if (index >= 0) {
            items.set(index, holder);
        }
    }

    /**
     * With no current list, the given list itself is adopted rather than copied.
     */
    public void addItems(List<IntValueHolder> items) {
        if (null != this.items) {
            this.items.addAll(items);
        } else {
            this.items = items;
        }
    }

}
