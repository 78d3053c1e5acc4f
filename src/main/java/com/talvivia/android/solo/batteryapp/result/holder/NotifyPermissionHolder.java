/*
 * A result-page card holder for notification access. It inflates its layout into the base
 * container and keeps five permission icons. On each bind it replays an entrance animation over
 * those icons. When the user starts its function, it stores a notify flag, runs the base action
 * and logs an analytics event that pairs a button name with a result type label picked from the
 * type field.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.talvivia.android.notifylibrary.preference.NotifyPreferences;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.common.utils.AnimatorHelper;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.result.content.FunctionGuideInfo;

import java.util.HashMap;

public class NotifyPermissionHolder extends FunctionHolder {
    /**
     * The five icons are filled once in initPermissionViews and passed together to the entrance
     * animation on each bind.
     */
    ImageView permissionOneImg;
    ImageView permissionTwoImg;
    ImageView permissionThreeImg;
    ImageView permissionFourImg;
    ImageView permissionFiveImg;

    public NotifyPermissionHolder(View itemView) {
        super(itemView);
        initPermissionViews();
    }

    private void initPermissionViews() {
        // With attachToRoot true, inflate returns mContianer itself, so the lookups below search
        // the whole container rather than only the newly added layout.
        View notifyView =LayoutInflater.from(itemView.getContext()).inflate(R.layout.result_notify_layout,mContianer,true);
        permissionOneImg = (ImageView) notifyView.findViewById(R.id.notify_permission_one_img);
        permissionTwoImg = (ImageView) notifyView.findViewById(R.id.notify_permission_two_img);
        permissionThreeImg = (ImageView) notifyView.findViewById(R.id.notify_permission_three_img);
        permissionFourImg = (ImageView) notifyView.findViewById(R.id.notify_permission_four_img);
        permissionFiveImg = (ImageView) notifyView.findViewById(R.id.notify_permission_five_img);
    }

    @Override
    public void bind(FunctionGuideInfo data) {
        super.bind(data);
        // A new animation is built and started on every bind, so a recycled holder replays it each
        // time its card is shown.
        AnimatorHelper.createEntranceAnimation(itemView.getContext(),permissionOneImg,permissionTwoImg,permissionThreeImg,permissionFourImg,permissionFiveImg).start();
    }

    @Override
    public void startFunction() {
        // The flag is stored before super.startFunction() runs, so it is already set when the base
        // action begins.
        new NotifyPreferences(itemView.getContext()).putBoolean("NOTIFY_START",true);
        super.startFunction();

        Resources resources = SoloBatteryApplication.getInstance().getResources();
        HashMap<String,Object> params = new HashMap<>();
        String typeKey = resources.getString(R.string.result_type_key);
        // type 1 and 2 select the first two labels; every other value yields the third.
        String type = this.type == 1 ? "一键省电" : this.type == 2 ? "降温结果" : "清理结果";
        params.put(ResourceUtils.getString(R.string.button_name),ResourceUtils.getString(R.string.open_notification_manager));
        params.put(typeKey,type);
        // The result type key is used both as the event name and as one map key.
        AnalyticsTracker.getInstance().logEvent(typeKey,params);
    }
}
