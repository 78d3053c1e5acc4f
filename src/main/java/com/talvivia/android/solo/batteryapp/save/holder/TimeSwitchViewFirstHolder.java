/*
 * Variant of TimeSwitchViewHolder that adds a description text; it redeclares the flag, duration
 * and mode-name fields, so those names refer to this class's fields, not the parent's.
 */
package com.talvivia.android.solo.batteryapp.save.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;

public class TimeSwitchViewFirstHolder extends TimeSwitchViewHolder {
    @BindView(R.id.iv_mode_flag)
    public ImageView mModeFlag;

    @BindView(R.id.tv_des)
    public TextView mDes;

    @BindView(R.id.tv_time_duration)
    public TextView mTimeDuration;
    @BindView(R.id.tv_item_mode)
    public TextView mModeName;
    protected TimeSwitchViewFirstHolder() {
        super(null);
    }
}
