/*
 * Holds the five views of an item_time_switch row, looked up once per holder so binds do not
 * search the view tree.
 */
package com.talvivia.android.solo.batteryapp.save.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvivia.android.solo.batteryapp.R;

public class SwitchItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView desView;
    public TextView resultView;
    public ImageView arrowView;

    public SwitchItemViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when an id is not in the inflated layout.
        iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        desView = (TextView) itemView.findViewById(R.id.tv_des);
        resultView = (TextView) itemView.findViewById(R.id.tv_result);
        arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow);
    }
}
