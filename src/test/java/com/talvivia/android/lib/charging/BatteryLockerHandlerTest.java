/*
 * Checks where the lock screen's bell leads by calling onNotifyClick on the ChargeController
 * singleton and reading the activity the application starts. Two inputs pick the screen:
 * notification access, granted by listing the listener service in the secure setting, and the
 * cleaner's "NOTIFY_START" preference. The settings screen opens unless both are on, and then the
 * list of cleaned notifications opens instead.
 */
package com.talvivia.android.lib.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.talvivia.android.lib.charging.controller.ChargeController;
import com.talvivia.android.notifylibrary.preference.NotifyPreferences;
import com.talvivia.android.notifylibrary.service.NotifyListenerService;
import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.notify.view.impl.NotifyManagerActivity;
import com.talvivia.android.solo.batteryapp.notify.view.impl.NotifySettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The lock screen's bell, served by the app's BatteryLockerHandler through
 * ChargeController.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BatteryLockerHandlerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void bellOpensTheCleanerSettingsWhileAccessIsOff() {
        // The cleaner is started, but notification access is never granted.
        new NotifyPreferences(app).put("NOTIFY_START", true);

        ChargeController.getInstance().onNotifyClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(NotifySettingsActivity.class.getName(), started.getComponent().getClassName());
        // Started from the application, so it needs a task of its own.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void bellOpensTheSettingsWhenTheCleanerIsNotStarted() {
        // Access is granted, but "NOTIFY_START" is never set.
        grantNotificationAccess();

        ChargeController.getInstance().onNotifyClick();

        assertEquals(NotifySettingsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bellOpensTheCleanedListWhenAccessIsOnAndTheCleanerStarted() {
        // Both inputs on, the only case here that opens the list.
        grantNotificationAccess();
        new NotifyPreferences(app).put("NOTIFY_START", true);

        ChargeController.getInstance().onNotifyClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyManagerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private void grantNotificationAccess() {
        // Uses the package/class form in which the secure setting lists granted notification
        // listeners.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotifyListenerService.class.getName());
    }
}
