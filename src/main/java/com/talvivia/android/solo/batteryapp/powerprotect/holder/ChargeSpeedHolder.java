/*
 * Row holder that shows an AppUseage's block flag in one checkbox and writes the box state back to
 * that entry on each click. The click handler is installed once in the constructor and acts on
 * whatever item is current, so mCheckBox must already be bound when super(view) returns.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;

public class ChargeSpeedHolder extends BaseViewHolder<AppUseage> implements View.OnClickListener {
    @BindView(R.id.power_protect_checkbox)
    CheckBox mCheckBox;

    public ChargeSpeedHolder(View view){
        super(view);
        setupListener();
    }

    private void setupListener(){
        mCheckBox.setOnClickListener(this);
    }

    @Override
    public void setItem(AppUseage appUseage){
        super.setItem(appUseage);
        // setChecked does not fire the click listener, so binding a row never writes to the entry.
        mCheckBox.setChecked(item.getBlock());
    }

    @Override
    public void onClick(View view){
        // Copies the box state rather than toggling, so the entry matches what the user sees;
        // clicks before any setItem are ignored.
        if (item != null) {
            item.setBlock(mCheckBox.isChecked());
        }
    }
}
