/*
 * Posts a ChargingCompleteNotification through the singleton NotificationDispatcher and inspects
 * the result with Robolectric's NotificationManager shadow. The test checks the posted id and the
 * MainActivity intent behind the content PendingIntent, along with that intent's extra. It also
 * checks auto-cancel, and the channel the notification names together with that channel's sound.
 */
package com.talvivia.android.solo.batteryapp.common.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.main.view.impl.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A notification handed to the dispatcher is posted under its id and opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class NotificationDispatcherTest {

    /**
     * Both are taken fresh in setUp for each test, from the Robolectric application.
     */
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void chargingCompleteIsPostedAndOpensTheHomeScreen() {
        // setNotification returns the dispatcher, so the chain hands over the notification and
        // posts it under id 1.
        NotificationDispatcher.getInstance().setNotification(new ChargingCompleteNotification(app)).show(1);

        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        // Only this one notification was posted.
        assertEquals(1, shadowOf(manager).size());
        // The shadow keeps the intent the PendingIntent was made from.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The default is 0 when the extra is missing, so only a stored 1 passes.
        assertEquals(1, opened.getIntExtra("main_activity_open_notification_channel", 0));
        // Masks out the other flags, so only auto-cancel is compared.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
        // Android 8 and later drop a notification that has no channel.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        // There the channel's sound plays, so it is the charge sound.
        assertEquals(new ChargingCompleteNotification(app).getSoundUri(),
                manager.getNotificationChannel(notification.getChannelId()).getSound());
    }
}
