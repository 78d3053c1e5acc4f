/*
 * Each instance is created by PowerProtectHolder.setItem for one holder and one usage entry, so a
 * click always acts on the entry that was bound when the listener was made, even after the row is
 * rebound.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.holder;

import android.view.View;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;

// Flips the item's block flag and tells the holder's listener about the checkbox.
final class BlockToggleListener implements View.OnClickListener {
    private final PowerProtectHolder holder;
    private final AppUseage useage;

    private BlockToggleListener(PowerProtectHolder holder, AppUseage useage) {
        this.holder = holder;
        this.useage = useage;
    }

    /**
     * Stands in for the private constructor; each call returns a new listener.
     */
    public static View.OnClickListener create(PowerProtectHolder holder, AppUseage useage) {
        return new BlockToggleListener(holder, useage);
    }

    @Override
    public void onClick(View view) {
        // Inverts the stored flag instead of reading the checkbox, e.g. false becomes true, so
        // flag and box agree only if they matched at bind time.
        useage.setBlock(!useage.getBlock());
        // Read at click time, so a listener set after binding is still called; when null, nobody
        // is told.
        if (holder.listener != null) {
            holder.listener.onBlockChanged(holder.mCheckBox);
        }
    }
}
