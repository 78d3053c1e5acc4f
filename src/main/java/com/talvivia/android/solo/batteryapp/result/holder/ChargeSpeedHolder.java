/*
 * A result-page card holder that adds the charge-speed layout into the base container. When the
 * user starts its function, it turns on a stored battery-lock preference, runs the base action and
 * then logs an analytics event. The event's map pairs a button name with a result type label
 * chosen from the holder's type field.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import com.talvivia.android.lib.charging.util.PreferenceUtil;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.result.content.FunctionGuideInfo;

import java.util.HashMap;

public class ChargeSpeedHolder extends FunctionHolder {

    public ChargeSpeedHolder(View itemView) {
        super(itemView);
        // Inflating in the constructor attaches the layout once per holder, not on every bind.
        addChargeSpeedView();
    }

    private void addChargeSpeedView() {
        // attachToRoot true adds the inflated view directly into mContianer.
        LayoutInflater.from(itemView.getContext()).inflate(R.layout.result_charge_speed_layout,mContianer,true);
    }

    @Override
    public void bind(FunctionGuideInfo data) {
        super.bind(data);
    }

    @Override
    public void startFunction() {
        // The preference is written before super.startFunction() runs, so the value is already
        // stored when the base action begins.
        PreferenceUtil.putBoolean(SoloBatteryApplication.getInstance(), "settings_battery_lock_key", true);
        super.startFunction();

        Resources resources = SoloBatteryApplication.getInstance().getResources();
        HashMap<String, Object> params = new HashMap<>();
        String typeKey = resources.getString(R.string.result_type_key);
        // type 1 and 2 pick the first two labels; any other value, including 0, falls to the
        // third.
        String type = this.type == 1 ? "一键省电" : this.type == 2 ? "降温结果" : "清理结果";

        params.put(ResourceUtils.getString(R.string.button_name), ResourceUtils.getString(R.string.open_changer));
        params.put(typeKey, type);
        // The result type key serves both as the event name and as one of the map keys.
        AnalyticsTracker.getInstance().logEvent(typeKey, params);
    }
}
