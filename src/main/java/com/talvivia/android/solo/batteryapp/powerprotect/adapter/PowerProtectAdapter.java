/*
 * Binds a list of AppUseage entries to a RecyclerView and picks one of two row layouts from each
 * entry's itemType. onCreateViewHolder builds a ChargeSpeedHolder for type 0 and, for everything
 * else, a PowerProtectHolder wired to the current listener. onBindViewHolder hands the entry at
 * that position to whichever holder was made.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.powerprotect.holder.ChargeSpeedHolder;
import com.talvivia.android.solo.batteryapp.powerprotect.holder.PowerProtectHolder;

import java.util.List;

/**
 * Rows of the power-protect scan: itemType 0 is the charge-monitoring entry, any other value an
 * app row with its block checkbox. The list is kept, not copied, so the scan view appends to it
 * and notifies.
 */
public class PowerProtectAdapter extends RecyclerView.Adapter<BaseViewHolder<AppUseage>> {
    private static final int TYPE_BLOCK_ENTRY = 0;
    private static final int TYPE_APP = 1;

    private final List<AppUseage> data;
    /**
     * Read only when app rows are created; set it before the list first lays out, or the first
     * rows get the old value.
     */
    private PowerProtectHolderListener listener;

    public PowerProtectAdapter(List<AppUseage> data) {
        this.data = data;
    }

    public void setOnCheckedListener(PowerProtectHolderListener listener) {
        this.listener = listener;
    }

    public List<AppUseage> getData() {
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        // Any itemType other than 0 collapses to TYPE_APP, so an itemType of 2 or 5 also gives an
        // app row.
        return data.get(position).itemType == TYPE_BLOCK_ENTRY ? TYPE_BLOCK_ENTRY : TYPE_APP;
    }

    @Override
    public BaseViewHolder<AppUseage> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BLOCK_ENTRY) {
            View view = inflater.inflate(R.layout.power_protect_charge_item, parent, false);
            return new ChargeSpeedHolder(view);
        }
        View view = inflater.inflate(R.layout.power_protect_item, parent, false);
        PowerProtectHolder holder = new PowerProtectHolder(view);
        // The holder keeps the listener it got here; a later setOnCheckedListener call does not
        // reach rows already created.
        holder.setListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AppUseage> holder, int position) {
        holder.setItem(data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, so the other callbacks never index into it.
        return data == null ? 0 : data.size();
    }

    /**
     * Told when the user ticks or unticks an app row.
     */
    public interface PowerProtectHolderListener {
        void onBlockChanged(CheckBox checkBox);
    }
}
