/*
 * Row holder exposing two public text views, filled by its binding class from the tv_item_name and
 * tv_item_state ids of the row layout.
 */
package com.talvivia.android.solo.batteryapp.save.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BindableViewHolder;

public class EditViewHolder extends BindableViewHolder {

    @BindView(R.id.tv_item_name)
    public TextView mItemName;

    @BindView(R.id.tv_item_state)
    public TextView mItemContent;


    public EditViewHolder(View view) {
        super(view);
    }
}
