/*
 * Low-battery notification asking the user to charge: the title from please_charge contains the
 * estimated time, highlighted, and tapping opens MainActivity with channel extra 2. It uses the
 * excess_notification layout with the click button shown.
 */
package com.talvivia.android.solo.batteryapp.common.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.view.View;
import android.widget.RemoteViews;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.utils.BatteryTimeEstimator;
import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;
import com.talvivia.android.solo.batteryapp.common.utils.SpanUtils;
import com.talvivia.android.solo.batteryapp.main.view.impl.MainActivity;

/**
 * 电量过低充电提醒通知
 */
public class ChargeRequiredNotification extends BaseNotification {

    /**
     * The initial text is always replaced by the only constructor.
     */
    private String timeText = "1 h 45 m";

    public ChargeRequiredNotification(Context context, int minutes) {
        super(context);
        // BatteryTimeEstimator turns the minutes into text, and this same text is later passed as
        // the part of the title to highlight.
        timeText = BatteryTimeEstimator.formatEstimatedTime(minutes);
    }

    @Override
    public PendingIntent createContentIntent(Context context) {
        Intent mainActivity = new Intent(context, MainActivity.class);
        mainActivity.putExtra("main_activity_open_notification_channel", 2);
        // FLAG_CANCEL_CURRENT cancels any earlier pending intent with request code 5 and builds a
        // new one, so the extra is always current.
        return PendingIntent.getActivity(context,5,mainActivity,PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void bindViews(RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.iv_click_btn, View.VISIBLE);
        String content = context.getString(R.string.please_charge, timeText);
        // The text size is 14 dp converted to pixels for this device.
        CharSequence styledText = SpanUtils.highlightText(content, timeText, ScreenUtils.dpToPx(context, 14), Color.parseColor("#ff4343"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        remoteViews.setTextViewText(R.id.common_notify_title_txt,styledText);
        remoteViews.setImageViewResource(R.id.common_notify_img,R.mipmap.notify_low_power);
        remoteViews.setImageViewResource(R.id.iv_click_btn,R.mipmap.charge);
    }

    @Override
    public int getLayoutId() {
        return R.layout.excess_notification;
    }
}
