/*
 * A fixed two-row adapter built on item_time_switch rows. Row 0 reflects the powerSaveEnabled
 * flag. Row 1 reflects whether any TimeSwitch in items has isPresentMode equal to 1. The four
 * strings are loaded in createHolder, so every bind relies on a holder having been created first.
 * Changes to the flag or to items only show after the caller rebinds the rows.
 */
package com.talvivia.android.solo.batteryapp.save.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseAdapter;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;

import java.util.List;

public class PowerSaveAdapter extends BaseAdapter {
    private String disableText;
    private String enableText;
    private String itemDesText;
    private String titleText;
    /**
     * Set through setPowerSaveEnabled; the rows are not refreshed until they are rebound.
     */
    private boolean powerSaveEnabled;

    @Override
    public int getItemCount() {
        // There are always two rows, whatever items holds.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row has its own view type so a holder is only ever rebound at the row it was made for.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SwitchItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public SwitchItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // The strings are reloaded from the parent's resources each time a holder is created.
        disableText = parent.getResources().getString(R.string.power_save_disable);
        enableText = parent.getResources().getString(R.string.power_save_enable);
        itemDesText = parent.getResources().getString(R.string.power_save_item_time_switch_des);
        titleText = parent.getResources().getString(R.string.power_save_time_switch_title);
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemView = inflater.inflate(R.layout.item_time_switch, parent, false);
        return new SwitchItemViewHolder(itemView);
    }

    public void bindHolder(SwitchItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Row 0 leaves the title and description text from the layout in place and changes only
        // levels, enabled states and the result text.
        if (position == 0) {
            // Levels 0 and 1 pick the icon state, and the text views are disabled when the mode is
            // on. For example, enabled true gives level 1, enableText and disabled text views.
            holder.iconView.setImageLevel(powerSaveEnabled ? 1 : 0);
            holder.titleView.setEnabled(!powerSaveEnabled);
            holder.resultView.setText(powerSaveEnabled ? enableText : disableText);
            holder.resultView.setEnabled(!powerSaveEnabled);
            holder.arrowView.setImageLevel(powerSaveEnabled ? 1 : 0);
        } else {
            holder.titleView.setText(titleText);
            holder.desView.setText(itemDesText);
            boolean present = hasPresentMode();
            // Row 1 uses icon levels 2 and 3, so the same icon drawable can show a different
            // picture from row 0.
            holder.iconView.setImageLevel(present ? 3 : 2);
            holder.titleView.setEnabled(!present);
            holder.resultView.setText(present ? enableText : disableText);
            holder.resultView.setEnabled(!present);
            holder.arrowView.setImageLevel(present ? 1 : 0);
        }
    }

    public void setPowerSaveEnabled(boolean powerSaveEnabled) {
        this.powerSaveEnabled = powerSaveEnabled;
    }

    /**
     * Returns true at the first TimeSwitch whose isPresentMode is 1; a null or empty items list
     * gives false.
     */
    private boolean hasPresentMode() {
        boolean present = false;
        for (int i = 0; i < (items == null ? 0 : ((List) items).size()); i++) {
            TimeSwitch item = (TimeSwitch) ((List) items).get(i);
            if (item.getIsPresentMode() == 1) {
                present = true;
                break;
            }
        }
        return present;
    }
}
