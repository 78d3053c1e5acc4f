/*
 * Posts one notification described by a NotificationConfig. show makes sure the channel exists on
 * Android 8 and later, then builds the notification: a RemoteViews from the config's layout filled
 * by bindViews, the tap intent, the optional delete intent, the icon, flags and sound, and hands
 * it to NotificationManager under the caller's id. The sound URI chooses between the plain channel
 * and the sound channel, and the builder and the channel make the same choice.
 */
package com.talvivia.android.solo.batteryapp.common.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.talvivia.android.solo.batteryapp.R;

public class NotificationPoster {
    /**
     * Android 8 and later show a notification only in a channel; all of the app's go in this one,
     * except one with its own sound, whose channel plays that sound.
     */
    static final String CHANNEL_ID = "battery_notifications";

    private NotificationConfig config;

    /**
     * Package-private, so only code in this package can create a poster.
     */
    NotificationPoster(NotificationConfig config) {
        this.config = config;
    }

    private Notification buildNotification() {
        RemoteViews remoteViews = new RemoteViews(config.getContext().getPackageName(), config.getLayoutId());
        config.bindViews(remoteViews);

        PendingIntent contentIntent = config.createContentIntent(config.getContext());
        PendingIntent deleteIntent = config.createDeleteIntent(config.getContext());
        int smallIconRes = config.getSmallIconRes();

        Uri uri = config.getSoundUri();

        // channelId gives the same id that show used, so the notification lands in the channel
        // just created.
        NotificationCompat.Builder nfBuilder = new NotificationCompat.Builder(config.getContext(), channelId(uri))
                .setSmallIcon(smallIconRes)
                .setContentIntent(contentIntent)
                .setContent(remoteViews)
                .setAutoCancel(config.isAutoCancel())
                .setOngoing(config.isOngoing())
                .setShowWhen(config.isShowWhen());

        if (deleteIntent != null) {
            nfBuilder.setDeleteIntent(deleteIntent);
        }

        if (uri != null) {
            nfBuilder.setSound(uri);
        } else {
            nfBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }

        return nfBuilder.build();
    }

    public void show(int notificationId) {
        NotificationManager manager = (NotificationManager) config.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating an existing channel again changes nothing. Android 8 and later play the
            // channel's sound, not the builder's.
            Uri uri = config.getSoundUri();
            NotificationChannel channel = new NotificationChannel(channelId(uri),
                    config.getContext().getString(R.string.shared_notify_channel), NotificationManager.IMPORTANCE_DEFAULT);
            if (uri != null) {
                channel.setSound(uri, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            }
            manager.createNotificationChannel(channel);
        }
        // Calling notify with an id that is already shown replaces that notification.
        manager.notify(notificationId, buildNotification());
    }

    private static String channelId(Uri sound) {
        // For example, BaseNotification's null sound gives "battery_notifications", and
        // ChargingCompleteNotification's sound gives "battery_notifications_sound".
        return sound == null ? CHANNEL_ID : CHANNEL_ID + "_sound";
    }
}
