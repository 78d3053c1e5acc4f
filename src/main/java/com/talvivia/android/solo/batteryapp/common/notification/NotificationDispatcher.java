package com.talvivia.android.solo.batteryapp.common.notification;

/**
 * Entry point of the app's notifications: hands a NotificationConfig to a new NotificationPoster,
 * whose show(id) posts it.
 */
public class NotificationDispatcher {
    private static NotificationDispatcher instance;

    private NotificationDispatcher() {
    }

    public static synchronized NotificationDispatcher getInstance() {
        if (instance == null) {
            instance = new NotificationDispatcher();
        }
        return instance;
    }

    public NotificationPoster setNotification(NotificationConfig config) {
        return new NotificationPoster(config);
    }
}
