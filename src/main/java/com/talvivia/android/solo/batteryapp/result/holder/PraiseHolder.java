/*
 * Shows a rating card whose star layout starts animating as soon as the holder is built. A tap on
 * the action view logs an analytics event with the current result label and opens this app's page
 * in the market.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import android.content.res.Resources;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.result.widget.StarsLayout;

import java.util.HashMap;

public class PraiseHolder extends BaseViewHolder<IntValueHolder> implements IntCallback {

    @BindView(R.id.star_layout)
    StarsLayout mStarsLayout;

    /**
     * Set through onPositionChanged. In praise, 1 and 2 pick the first two labels and other values
     * pick the third.
     */
    protected int type;

    public PraiseHolder(View itemView) {
        super(itemView);
        // mStarsLayout is used straight after super(), so the view must already be bound by then
        // or this call throws.
        mStarsLayout.startAnimation();
    }

    @OnClick(R.id.action)
    public void praise() {
        Resources res = SoloBatteryApplication.getInstance().getResources();

        //打点
        HashMap<String, Object> map = new HashMap<>();
        String typeKey = res.getString(R.string.result_type_key);
        String value = type == 1 ? "一键省电" : type == 2 ? "降温结果" : "清理结果";
        map.put(ResourceUtils.getString(R.string.button_name), ResourceUtils.getString(R.string.click_grade));
        map.put(typeKey, value);

        AnalyticsTracker.getInstance().logEvent(typeKey, map);

        // The package name is written out here rather than read from the context.
        AppUtils.jumpToMarket("com.talvivia.android.solo.batteryapp");
    }

    @Override
    public void onPositionChanged(int position) {
        this.type = position;
    }
}
