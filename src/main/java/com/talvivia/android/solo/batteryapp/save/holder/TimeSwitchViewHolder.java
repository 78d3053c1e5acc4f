/*
 * Row holder exposing four public views: a mode flag image, a duration text, a mode name text and
 * an arrow image, each filled by id in its binding class.
 */
package com.talvivia.android.solo.batteryapp.save.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BindableViewHolder;

public class TimeSwitchViewHolder extends BindableViewHolder {

    @BindView(R.id.iv_mode_flag)
    public ImageView mModeFlag;

    @BindView(R.id.tv_time_duration)
    public TextView mTimeDuration;

    @BindView(R.id.tv_item_mode)
    public TextView mModeName;

    @BindView(R.id.iv_arrow)
    public ImageView mArrow;

    public TimeSwitchViewHolder(View view) {
        super(view);
    }
}
