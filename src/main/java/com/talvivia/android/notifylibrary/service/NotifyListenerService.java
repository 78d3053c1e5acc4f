package com.talvivia.android.notifylibrary.service;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.talvivia.android.lib.charging.controller.ChargeController;
import com.talvivia.android.notifylibrary.core.NotifyManager;
import com.talvivia.android.notifylibrary.model.NotifyMessage;

/**
 * Feeds the notification cleaner: each clearable notification of an app in the cleaner's list is
 * collected into NotifyManager and removed from the status bar. While the manager screen is open
 * its presenter gets the notification, so the list on screen grows with it.
 */
public class NotifyListenerService extends NotificationListenerService {

    private static NotifyContract.Presenter presenter;

    /**
     * Set by the manager screen while it is shown, null otherwise.
     */
    public static void setPresenter(NotifyContract.Presenter screenPresenter) {
        presenter = screenPresenter;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        NotifyManager manager = NotifyManager.getInstance(this);
        // Ongoing notifications (music, downloads, this app's battery bar) are left alone.
        if (!sbn.isClearable() || !manager.shouldCollect(sbn.getPackageName())) {
            return;
        }
        NotifyMessage message = toMessage(sbn);
        if (presenter != null) {
            presenter.onMessageAdded(message);
        } else {
            manager.addMessage(message);
        }
        // An open lock screen shows the new count on its bell.
        ChargeController.getInstance().notifyCountChanged();
        cancelNotification(sbn.getKey());
    }

    static NotifyMessage toMessage(StatusBarNotification sbn) {
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        return new NotifyMessage.NotifyMessageBuilder()
                .withPkgName(sbn.getPackageName())
                .withId(sbn.getId())
                .withUuId(sbn.getKey().hashCode())
                .withTime(sbn.getPostTime())
                .withTitle(title == null ? "" : title.toString())
                .withContent(text == null ? "" : text.toString())
                .build();
    }
}
