package com.talvivia.android.lib.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.talvivia.android.lib.charging.controller.ChargeController;
import com.talvivia.android.lib.charging.controller.ChargeProgressListener;
import com.talvivia.android.notifylibrary.core.NotifyManager;
import com.talvivia.android.notifylibrary.model.NotifyMessage;
import com.talvivia.android.notifylibrary.preference.NotifyPreferences;
import com.talvivia.android.notifylibrary.service.NotifyListenerService;
import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.notify.view.impl.NotifyManagerActivity;
import com.talvivia.android.solo.batteryapp.notify.view.impl.NotifySettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lock screen's bell and badge, served by the app's BatteryLockerHandler through
 * ChargeController.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BatteryLockerHandlerTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        setStatic(NotifyManager.class, "instance", null);
    }

    @After
    public void tearDown() throws Exception {
        ChargeController.getInstance().setService(null);
        ChargeController.getInstance().clearProgressListener();
        setStatic(NotifyManager.class, "instance", null);
    }

    @Test
    public void bellOpensTheCleanerSettingsWhileAccessIsOff() {
        new NotifyPreferences(app).put("NOTIFY_START", true);

        ChargeController.getInstance().refresh();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(NotifySettingsActivity.class.getName(), started.getComponent().getClassName());
        // Started from the application, so it needs a task of its own.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void bellOpensTheSettingsWhenTheCleanerIsNotStarted() {
        grantNotificationAccess();

        ChargeController.getInstance().refresh();

        assertEquals(NotifySettingsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bellOpensTheCleanedListWhenAccessIsOnAndTheCleanerStarted() {
        grantNotificationAccess();
        new NotifyPreferences(app).put("NOTIFY_START", true);

        ChargeController.getInstance().refresh();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyManagerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void badgeCountsTheCollectedNotifications() {
        grantNotificationAccess();
        new NotifyPreferences(app).put("NOTIFY_START", true);
        NotifyManager manager = NotifyManager.getInstance(app);
        manager.addMessage(message("com.example.chat", 1));
        manager.addMessage(message("com.example.chat", 2));
        manager.addMessage(message("com.example.mail", 1));

        assertTrue(ChargeController.getInstance().isServiceReady());
        assertEquals(3, ChargeController.getInstance().getPercent());
    }

    @Test
    public void aCollectedNotificationReachesTheOpenLockScreensBadge() {
        grantNotificationAccess();
        new NotifyPreferences(app).put("NOTIFY_START", true);
        NotifyManager.getInstance(app).enableApp("com.example.chat");
        final List<Integer> shown = new ArrayList<>();
        ChargeController.getInstance().setProgressListener(new ChargeProgressListener() {
            @Override
            public void onStatusChanged() {
            }

            @Override
            public void onPercentChanged(int percent) {
                shown.add(percent);
            }
        });
        Notification notification = new Notification();
        notification.extras.putCharSequence(Notification.EXTRA_TITLE, "Ann");

        Robolectric.setupService(NotifyListenerService.class).onNotificationPosted(new StatusBarNotification(
                "com.example.chat", "com.example.chat", 1, null, 10001, 0, notification,
                Process.myUserHandle(), null, 1000L));

        assertEquals(Collections.singletonList(1), shown);
    }

    private void grantNotificationAccess() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotifyListenerService.class.getName());
    }

    private static NotifyMessage message(String pkg, int id) {
        return new NotifyMessage.NotifyMessageBuilder().withPkgName(pkg).withId(id)
                .withTime(1000L * id).withTitle("title " + id).build();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
