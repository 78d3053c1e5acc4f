/*
 * Shows three usage-share figures in a list row and opens the battery details screen at page 0
 * when the row is tapped. Unlike the other battery rows, its first fill is delayed: the
 * constructor posts updateUsage to run 200 ms later on the item view's message queue. bind is
 * empty, so any later refresh comes from the owner calling updateUsage.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.background.event.BatteryConfig;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.common.utils.BatteryTimeEstimator;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.main.view.impl.PowerInfoActivity;

import java.util.HashMap;

public class BatteryTimeHolder extends BaseViewHolder<IntValueHolder> {

    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.tv_call_time)
    TextView mCallTime;
    @BindView(R.id.tv_video)
    TextView mVideo;
    @BindView(R.id.tv_internet)
    TextView mInternet;

    private final Context context;

    public BatteryTimeHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // The lambda calls getBatteryInfo() when it runs, not when it is posted, so it shows the
        // data current after the delay.
        itemView.postDelayed(() -> updateUsage(BatteryStatisticsService.getBatteryInfo()), 200);
    }

    @Override
    public void bind(IntValueHolder item) {
    }

    /**
     * Each text view gets BatteryTimeEstimator.formatComponentShare with a fixed index: 0, 2 and 3
     * in turn.
     */
    public void updateUsage(BatteryConfig info) {
        mCallTime.setText(BatteryTimeEstimator.formatComponentShare(info, 0));
        mVideo.setText(BatteryTimeEstimator.formatComponentShare(info, 2));
        mInternet.setText(BatteryTimeEstimator.formatComponentShare(info, 3));
    }

    @OnClick(R.id.item_view)
    public void goBatteryTimePage() {
        Intent intent = new Intent(context, PowerInfoActivity.class);
        intent.putExtra("OPEN_PAGE_KEY", 0);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);

        // The analytics event is logged only after startActivity returns, so if the launch throws,
        // no event is recorded.
        String eventName = ResourceUtils.getString(R.string.first_page_form);
        HashMap<String, Object> kv = new HashMap<>();
        kv.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.battery_time));
        AnalyticsTracker.getInstance().logEvent(eventName, kv);
    }
}
