/*
 * Fills a guide row's icon and three text views from a MainItem; the row handles no clicks.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.main.bean.MainItem;

public class MainGuideHolder extends BaseViewHolder<IntValueHolder> {

    @BindView(R.id.main_guide_iv)
    ImageView mIcon;
    @BindView(R.id.main_guide_title)
    TextView mTitle;
    @BindView(R.id.main_guide_des)
    TextView mDes;
    @BindView(R.id.main_guide_action)
    TextView mAction;

    public MainGuideHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(IntValueHolder item) {
        super.bind(item);
        // Any other IntValueHolder type throws ClassCastException here.
        MainItem mainItem = (MainItem) item;
        // The value returned by getType() is used directly as a drawable resource id.
        mIcon.setImageResource(mainItem.getType());
        mTitle.setText(mainItem.getTitle());
        mDes.setText(mainItem.getSubtitle());
        mAction.setText(mainItem.getSummary());
    }
}
