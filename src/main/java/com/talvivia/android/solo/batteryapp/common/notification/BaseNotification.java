/*
 * Defaults for NotificationConfig that subclasses override: the common layout filled with the
 * charging-complete icon and texts, no delete intent, auto-cancel, not ongoing, no timestamp, the
 * status-bar icon and no custom sound. Subclasses must supply createContentIntent, and
 * NotificationPoster reads all of these values when it builds and shows the notification.
 */
package com.talvivia.android.solo.batteryapp.common.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.talvivia.android.solo.batteryapp.R;

public abstract class BaseNotification implements NotificationConfig {

    protected Context context;

    public BaseNotification(Context context) {
        // Keeping the application context means a notification built from an Activity holds no
        // reference to that Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_notify_layout;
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
    public PendingIntent createDeleteIntent(Context context) {
        // A null return makes NotificationPoster skip setDeleteIntent.
        return null;
    }

    @Override
    public boolean isAutoCancel() {
        return true;
    }

    @Override
    public boolean isOngoing() {
        return false;
    }

    @Override
    public boolean isShowWhen() {
        return false;
    }

    @Override
    public int getSmallIconRes() {
        return R.mipmap.notify_statusbar_icon;
    }

    @Override
    public Uri getSoundUri() {
        // With null, NotificationPoster uses the channel without sound and the default
        // notification sound.
        return null;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
