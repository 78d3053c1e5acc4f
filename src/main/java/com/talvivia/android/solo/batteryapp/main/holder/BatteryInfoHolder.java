/*
 * Shows two battery readings in a list row and opens the battery details screen when the row is
 * tapped. The constructor fills both text views from BatteryStatisticsService.getBatteryInfo()
 * straight away. bind does nothing, so later changes appear only when the owner calls updateStatus
 * with a new BatteryConfig. The tap reaches goBatteryInfoPage through the listener that
 * BatteryInfoHolder_ViewBinding attaches.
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

public class BatteryInfoHolder extends BaseViewHolder<IntValueHolder> {

    @BindView(R.id.tv_temperature)
    TextView mTemperature;
    @BindView(R.id.tv_capacity)
    TextView mCapacity;

    private Context context;

    public BatteryInfoHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // The bound text views must already be assigned when super(itemView) returns, because
        // updateStatus writes to them here.
        updateStatus(BatteryStatisticsService.getBatteryInfo());
    }

    @Override
    public void bind(IntValueHolder item) {

    }

    /**
     * Both strings come from BatteryTimeEstimator.createValueUnit with the fixed indexes 5 and 7,
     * and each is shown exactly as its toString() returns it.
     */
    public void updateStatus(BatteryConfig batteryInfo) {
        // temperature
        String temperatureStr = BatteryTimeEstimator.createValueUnit(batteryInfo, 5).toString();
        mTemperature.setText(temperatureStr);

        // capacity
        String capacityStr = BatteryTimeEstimator.createValueUnit(batteryInfo, 7).toString();
        mCapacity.setText(capacityStr);
    }

    @OnClick(R.id.item_view)
    public void goBatteryInfoPage() {
        Intent intent = new Intent(context, PowerInfoActivity.class);
        // Page 1 is passed here, while BatteryTimeHolder opens the same activity with 0.
        intent.putExtra("OPEN_PAGE_KEY", 1);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        String eventName = ResourceUtils.getString(R.string.first_page_form);
        HashMap<String, Object> kv = new HashMap<>();
        kv.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.battery_info));
        // The event is logged before the activity starts, the reverse of the order in
        // BatteryTimeHolder.
        AnalyticsTracker.getInstance().logEvent(eventName, kv);

        context.startActivity(intent);

    }
}
