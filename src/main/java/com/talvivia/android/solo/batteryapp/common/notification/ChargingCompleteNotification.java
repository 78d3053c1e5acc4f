/*
 * Notification shown when charging completes: the common layout with the charging-complete icon
 * and texts, a tap opening MainActivity through MainActivity.createIntent with channel extra 1,
 * and its own sound.
 */
package com.talvivia.android.solo.batteryapp.common.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.main.view.impl.MainActivity;

public class ChargingCompleteNotification extends BaseNotification {

    public ChargingCompleteNotification(Context context) {
        super(context);
    }

    @Override
    public PendingIntent createContentIntent(Context context) {
        Intent contentIntent = MainActivity.createIntent(context, true);
        contentIntent.putExtra("main_activity_open_notification_channel", 1);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from outside an Activity.
        contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With only FLAG_IMMUTABLE, an existing pending intent with request code 1 and an equal
        // intent is returned as it is, with its old extras.
        return PendingIntent.getActivity(context, 1,
                contentIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void bindViews(RemoteViews remoteViews) {
        remoteViews.setInt(R.id.common_notify_img, "setBackgroundResource", R.mipmap.notify_charging_complete_icon);
        remoteViews.setTextViewText(R.id.common_notify_title_txt, context.getString(R.string.notify_charging_complete_title));
        remoteViews.setTextViewText(R.id.common_notify_description_txt, context.getString(R.string.notify_charging_complete_description));
        remoteViews.setViewVisibility(R.id.common_notify_corner_img, View.GONE);
        remoteViews.setViewVisibility(R.id.common_notify_open_txt, View.GONE);
    }

    @Override
    public Uri getSoundUri() {
        // An android.resource URI to the raw resource charge_finish; this non-null sound makes
        // NotificationPoster use the sound channel.
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.charge_finish);
    }

}
