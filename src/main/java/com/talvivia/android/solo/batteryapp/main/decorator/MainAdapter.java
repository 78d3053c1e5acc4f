/*
 * RecyclerView adapter for the main screen's mixed list of IntValueHolder items, where each item's
 * int value doubles as its view type. createHolder inflates a dedicated holder for three types and
 * takes the rest from a SparseArray supplied by setExtraHolders, so that array must be set before
 * such rows are created. bindHolder gives items only to holders of type 7 or above, and insertItem
 * and removeItem edit the shared list in place.
 */
package com.talvivia.android.solo.batteryapp.main.decorator;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseAdapter;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.main.holder.MainAppGuideHolder;
import com.talvivia.android.solo.batteryapp.main.holder.MainGuideHolder;
import com.talvivia.android.solo.batteryapp.main.holder.PowerChartHolder;

import java.util.List;

/**
 * adapter for recycleView
 */
public class MainAdapter extends BaseAdapter {

    /**
     * Prebuilt holders keyed by view type; createHolder returns the stored instance itself, not a
     * new one.
     */
    private SparseArray<BaseViewHolder<IntValueHolder>> extraHolders;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MainAdapter(List<IntValueHolder> items) {
        // The list is kept by reference, so insertItem and removeItem change the caller's list
        // too.
        this.items = items;
    }


    public void setExtraHolders(SparseArray<BaseViewHolder<IntValueHolder>> extraHolders) {
        this.extraHolders = extraHolders;
    }

    @Override
    public int getItemViewType(int position) {
        IntValueHolder item = items.get(position);
        return item.getValue();
    }

    // view types 9, 5 and 8 have their own holders, all others come from extraHolders
    public BaseViewHolder<IntValueHolder> createHolder(ViewGroup parent, int viewType) {
        if (viewType == 9) {
            return new MainGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_guide_holder_layout, parent, false));
        } else if (viewType == 5) {
            return new PowerChartHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.power_chart_layout, parent, false));
        } else if (viewType == 8) {
            return new MainAppGuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_app_guide_holder_layout, parent, false));
        }
        else {
            return extraHolders.get(viewType);
        }

    }

    public void bindHolder(BaseViewHolder<IntValueHolder> holder, int position) {
        // Types below 7 are bound with no item; only type 9 also runs the base class binding,
        // after its item is set.
        if (holder.getItemViewType() >= 7) {
            holder.setItem(items.get(position));
        }
        if (holder.getItemViewType() == 9) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public void removeItem(IntValueHolder item) {
        if (items == null) {
            return;
        }
        if (items.contains(item)) {
            items.remove(item);
        }
    }

    public void insertItem(int index, IntValueHolder item) {
        if (items == null) {
            return;
        }
        // An index at or below size inserts there; a larger one appends, e.g. size 3 with index 5
        // puts the item at position 3.
        if (items.size() >= index) {
            items.add(index, item);
        } else {
            items.add(item);
        }
    }
}
