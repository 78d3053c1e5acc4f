/*
 * Overheating notification: the excess_notification layout with the fix button, a cooling icon and
 * a title from notify_excess_temperature holding a highlighted temperature threshold in the user's
 * unit. Tapping opens BatteryTempActivity over MainActivity, so Back returns to the main screen.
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
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;
import com.talvivia.android.solo.batteryapp.common.utils.SpanUtils;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryTempActivity;
import com.talvivia.android.solo.batteryapp.main.view.impl.MainActivity;

/**
 * 电池过热提醒
 */
public class ExcessTemperatureNotification extends BaseNotification {

    public ExcessTemperatureNotification(Context context) {
        super(context);
    }

    @Override
    public PendingIntent createContentIntent(Context context) {
        //跳转程序界面
        Intent batteryTemPActivity = new Intent(context, BatteryTempActivity.class);
        batteryTemPActivity.putExtra("NOTIFICATION_GO_IN_CHANNEL", 1);
        Intent mainActivity = new Intent(context, MainActivity.class);
        Intent[] intents = new Intent[]{mainActivity, batteryTemPActivity};

        // Request code 4 with FLAG_CANCEL_CURRENT drops any earlier pending intent with that code
        // and makes a new one.
        return PendingIntent.getActivities(context, 4, intents, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void bindViews(RemoteViews remoteViews) {
        remoteViews.setImageViewResource(R.id.common_notify_img, R.mipmap.excess_temperature);
        remoteViews.setViewVisibility(R.id.fix_btn, View.VISIBLE);

        // The unit is read from the application's component rather than this context, so the
        // application must be a SoloBatteryApplication for the cast to succeed.
        String tmpNumber;
        //判断是否是华氏度
        if (((SoloBatteryApplication) SoloBatteryApplication.getInstance()).getAppComponent().getBatterySettings().getTemperatureUnit() == 1) {
            // 38 × 9/5 + 32 = 100.4, so both branches show the same threshold.
            tmpNumber = "100.4F";
        } else {
            tmpNumber = "38℃";
        }

        String content = context.getString(R.string.notify_excess_temperature,tmpNumber);
        // The threshold string is also the part passed for highlighting, at 14 dp in pixels.
        CharSequence styledText = SpanUtils.highlightText(content, tmpNumber, ScreenUtils.dpToPx(context, 14), Color.parseColor("#ff4343"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        remoteViews.setTextViewText(R.id.common_notify_title_txt, styledText);

        // Sets the background, not the image, of the click button.
        remoteViews.setInt(R.id.iv_click_btn, "setBackgroundResource", R.mipmap.cooling);
    }

    @Override
    public int getLayoutId() {
        return R.layout.excess_notification;
    }
}
