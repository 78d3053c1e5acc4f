/*
 * Notification suggesting a power-saving mode: the excess_notification layout with the fix button,
 * its own images and a title from change_power_mode holding the estimated time, highlighted.
 * Tapping opens PowerSaveActivity over MainActivity, each with its own channel extra.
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
import com.talvivia.android.solo.batteryapp.save.view.impl.PowerSaveActivity;

/**
 * 通知栏省电模式通知
 */

public class PowerSaveNotification extends BaseNotification {
    /**
     * Always replaced by the constructor, which is the class's only one.
     */
    private String timeText = "1 h 45 m";
    public PowerSaveNotification(Context context, int Minutes) {
        super(context);
        // BatteryTimeEstimator turns the minutes into the text that is also passed as the part to
        // highlight.
        timeText = BatteryTimeEstimator.formatEstimatedTime(Minutes);
    }
    @Override
    public PendingIntent createContentIntent(Context context) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.putExtra("main_activity_open_notification_channel", 4);

        Intent powerSaveIntent = new Intent(context, PowerSaveActivity.class);
        powerSaveIntent.putExtra("Notification_to_PowerSaveActivity_Channel", 1);

        Intent[] intents = new Intent[2];
        intents[0] = mainIntent;
        intents[1] = powerSaveIntent;

        // Request code 5 with FLAG_CANCEL_CURRENT cancels any earlier pending intent with that
        // code, then creates this two-activity stack with PowerSaveActivity on top.
        return PendingIntent.getActivities(context, 5, intents, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void bindViews(RemoteViews remoteViews) {
        remoteViews.setImageViewResource(R.id.common_notify_img,R.mipmap.remind_chage_model);
        remoteViews.setImageViewResource(R.id.iv_click_btn,R.mipmap.icon_notify_low_power);
        remoteViews.setViewVisibility(R.id.fix_btn, View.VISIBLE);

        String content = context.getString(R.string.change_power_mode,timeText);
        // The time is styled with 14 dp in pixels as its text size and a fixed colour.
        CharSequence styledText = SpanUtils.highlightText(content, timeText, ScreenUtils.dpToPx(context, 14), Color.parseColor("#ffaa4a"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        remoteViews.setTextViewText(R.id.common_notify_title_txt, styledText);
    }
    @Override
    public int getLayoutId() {
        return R.layout.excess_notification;
    }
}
