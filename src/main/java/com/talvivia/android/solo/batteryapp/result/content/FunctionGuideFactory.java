/*
 * Builds the result-page card that suggests turning on an app feature, either charge monitoring or
 * notifications. create picks one type at random from the caller's list. createFunctionGuide then
 * inflates result_function_layout, chooses the holder subclass for that type and binds a
 * FunctionGuideInfo filled from the parallel arrays. An empty list yields the hot-word card. The
 * arrays share the order of typeIds.
 */
package com.talvivia.android.solo.batteryapp.result.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvivia.android.lib.charging.BatteryActivity;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.notify.view.impl.NotifySettingsActivity;
import com.talvivia.android.solo.batteryapp.result.holder.ChargeSpeedHolder;
import com.talvivia.android.solo.batteryapp.result.holder.FunctionHolder;
import com.talvivia.android.solo.batteryapp.result.holder.HotWordHolder;
import com.talvivia.android.solo.batteryapp.result.holder.IntCallback;
import com.talvivia.android.solo.batteryapp.result.holder.NotifyPermissionHolder;

import java.util.ArrayList;
import java.util.Random;

public class FunctionGuideFactory {

    private static final int[] typeIds = new int[]{FunctionGuideInfo.TYPE_MONITORING_GUIDE, FunctionGuideInfo.TYPE_NOTIFY_GUIDE};
    private static final int[] titleRes = new int[]{R.string.charge_power_guide, R.string.result_page_notify_guide_title};
    private static final int[] descRes = new int[]{R.string.charge_power_guide_des, R.string.result_page_notify_guide_des};
    private static final int[] actionRes = new int[]{R.string.charge_power_guide_action, R.string.result_page_notify_guide_action};
    /**
     * Fully qualified names of the screens each guide leads to, stored as strings in
     * FunctionGuideInfo.
     */
    private static final String[] classNames = new String[]{BatteryActivity.class.getName(), NotifySettingsActivity.class.getName()};

    private FunctionGuideFactory() {
    }

    /**
     * A type missing from typeIds leaves position at 0, the monitoring entry, and the switch
     * default also picks ChargeSpeedHolder. An unknown type therefore gets the monitoring card's
     * texts and holder together.
     */
    private static IntCallback createFunctionGuide(Context context, ViewGroup parent, int type) {
        int position = 0;
        for (int i = 0; i < typeIds.length; i++) {
            if (type == typeIds[i]) {
                position = i;
                break;
            }
        }


        // The layout is inflated once and shared by both holder kinds. Because attachToRoot is
        // true, contentView is parent itself.
        View contentView = LayoutInflater.from(context).inflate(R.layout.result_function_layout, parent, true);
        FunctionHolder holder;
        switch (type) {
            case FunctionGuideInfo.TYPE_NOTIFY_GUIDE:
                holder = new NotifyPermissionHolder(contentView);
                break;
            case FunctionGuideInfo.TYPE_MONITORING_GUIDE:
            default:
                holder = new ChargeSpeedHolder(contentView);
                break;
        }

        FunctionGuideInfo info = new FunctionGuideInfo(type);
        info.setTitleRes(titleRes[position]);
        info.setDescRes(descRes[position]);
        info.setActionRes(actionRes[position]);
        info.setClassName(classNames[position]);

        holder.bind(info);
        return holder;
    }


    /**
     * list should hold FunctionGuideInfo type codes. Example: [TYPE_MONITORING_GUIDE,
     * TYPE_NOTIFY_GUIDE] gives each a one-in-two chance through nextInt(2).
     */
    public static IntCallback create(ArrayList<Integer> list, Context context, ViewGroup parent) {
        IntCallback callback;
        if (list.size() > 0) {
            Random random = new Random();
            int position = random.nextInt(list.size());
            int type = list.get(position);
            callback = createFunctionGuide(context, parent, type);
        } else {
            callback = createHotWordGuide(context, parent);
        }
        return callback;
    }

    private static IntCallback createHotWordGuide(Context context, ViewGroup parent) {
        return new HotWordHolder(LayoutInflater.from(context).inflate(R.layout.hotword_holder, parent, true));
    }
}
