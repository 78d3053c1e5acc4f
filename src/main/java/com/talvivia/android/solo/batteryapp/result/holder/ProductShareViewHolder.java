/*
 * Row holder for the share list. ButterKnife fills its name text and icon fields from
 * tv_share_name and iv_icon, and ProductShareAdapter sets both of them during bind.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;

public class ProductShareViewHolder extends BaseViewHolder<IntValueHolder> {
    @BindView(R.id.tv_share_name)
    TextView mShareName;
    @BindView(R.id.iv_icon)
    ImageView mIcon;

    public ProductShareViewHolder(View itemView) {
        super(itemView);
    }
}
