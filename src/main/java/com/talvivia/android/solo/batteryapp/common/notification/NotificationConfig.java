/*
 * Everything NotificationPoster needs to build and show one notification: the layout and its
 * binding, the tap and delete intents, small icon, flags, sound and the context.
 */
package com.talvivia.android.solo.batteryapp.common.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.widget.RemoteViews;

public interface NotificationConfig {
    int getLayoutId();

    PendingIntent createContentIntent(Context context);

    void bindViews(RemoteViews remoteViews);

    PendingIntent createDeleteIntent(Context context);

    int getSmallIconRes();

    boolean isAutoCancel();

    boolean isOngoing();

    boolean isShowWhen();

    Uri getSoundUri();

    Context getContext();
}
