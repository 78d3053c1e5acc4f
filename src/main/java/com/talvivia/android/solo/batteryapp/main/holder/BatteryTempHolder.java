/*
 * Main-screen card for battery temperature. It fills the icon, title and action text from a
 * MainItem and writes a description whose status part is highlighted. On tap it opens the
 * temperature screen and logs an analytics event. The description starts as the best-status text
 * from the constructor and is replaced on each updateTemperature call, which switches to the
 * excess message once the service's stored temperature is above 38.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.view.View;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.common.utils.BatteryTimeEstimator;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;
import com.talvivia.android.solo.batteryapp.common.utils.SpanUtils;
import com.talvivia.android.solo.batteryapp.main.bean.MainItem;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryTempActivity;

import java.util.HashMap;

public class BatteryTempHolder extends MainGuideHolder implements View.OnClickListener {

    /**
     * Taken from the item view so string and color lookups work from the constructor on.
     */
    private Context context;

    public BatteryTempHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        itemView.setOnClickListener(this);
        // Runs in the constructor so the description has text before the first temperature update;
        // mDes must already be bound here.
        showBestStatus();
    }

    @Override
    public void setItem(IntValueHolder intValueHolder) {
        // The item must be a MainItem or the cast throws; its type value is used directly as the
        // icon's drawable resource id.
        MainItem mainItem = (MainItem) intValueHolder;
        mIcon.setImageResource(mainItem.getType());
        mTitle.setText(mainItem.getTitle());
        mAction.setText(mainItem.getSummary());
    }

    @Override
    public void onClick(View v) {
        // Opens the screen first, then logs the event with click_from set to the battery_temp
        // string.
        BaseActivity.launch(itemView.getContext(), BatteryTempActivity.class);
        String eventName = ResourceUtils.getString(R.string.first_page_form);
        HashMap<String, Object> params = new HashMap<>();
        params.put(ResourceUtils.getString(R.string.click_from),
                ResourceUtils.getString(R.string.battery_temp));
        AnalyticsTracker.getInstance().logEvent(eventName, params);
    }

    public void updateTemperature(int temp) {
        String originalMessage;
        String textStatus;
        // The test reads the service's stored temperature, not the temp argument; above 38.0 the
        // argument is ignored and the excess message shows the estimator's value for the current
        // battery info instead.
        if (BatteryStatisticsService.getBatteryInfo().getTemperature() > 38.0F) {
            textStatus = BatteryTimeEstimator.createValueUnit(BatteryStatisticsService.getBatteryInfo(), 5).toString();
            originalMessage = context.getString(R.string.main_battery_temp_excess, textStatus);
        } else {
            textStatus = String.valueOf(temp);
            originalMessage = context.getString(R.string.main_battery_temp_des, textStatus);
        }
        // The status text goes to highlightText as the part to emphasize, with 12dp converted to
        // pixels and the format color.
        CharSequence msg = SpanUtils.highlightText(originalMessage,
                textStatus, ScreenUtils.dpToPx(context, 12.0F),
                ContextCompat.getColor(context, R.color.main_battery_temp_format_color),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mDes.setText(msg);
    }

    public void showBestStatus() {
        String textStatus = BatteryTimeEstimator.createValueUnit(BatteryStatisticsService.getBatteryInfo(), 5).toString();
        CharSequence msg = SpanUtils.highlightText(context.getString(R.string.main_battery_temp_best_status, textStatus),
                textStatus, ScreenUtils.dpToPx(context, 12.0F),
                ContextCompat.getColor(context, R.color.main_battery_temp_format_color),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mDes.setText(msg);
    }
}
