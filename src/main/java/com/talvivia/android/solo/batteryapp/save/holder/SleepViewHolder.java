/*
 * Row holder with two public text views, filled from the tv_item_name and tv_item_state ids by its
 * binding class.
 */
package com.talvivia.android.solo.batteryapp.save.holder;

import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BindableViewHolder;

public class SleepViewHolder extends BindableViewHolder {
    @BindView(R.id.tv_item_name)
    public TextView mItemName;

    @BindView(R.id.tv_item_state)
    public TextView mItemState;

    protected SleepViewHolder() {
        super(null);
    }
}
