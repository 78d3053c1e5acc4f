/*
 * Checks when BatteryService starts the lock screen. The service is set up so its receivers are
 * registered, broadcasts go in through send, and getNextStartedActivity shows what opened, or null
 * when nothing did. A charging broadcast opens the screen with CHARGE_STATUS true only on the
 * change into a charging state, and screen-off opens it with the current charge state. Both need
 * "settings_battery_lock_key" on.
 */
package com.talvivia.android.lib.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.talvivia.android.lib.charging.service.BatteryService;
import com.talvivia.android.lib.charging.util.PreferenceUtil;
import com.talvivia.android.solo.batteryapp.PhoneApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * BatteryService opens the lock screen once per plug-in and on each screen-off, while the lock
 * setting is on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BatteryServiceTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void plugInOpensTheChargeScreenOncePerPlugIn() {
        PreferenceUtil.putBoolean(app, "settings_battery_lock_key", true);
        // setupService runs onCreate, so the service's receivers are in place before the first
        // broadcast.
        Robolectric.setupService(BatteryService.class);

        send(battery(BatteryManager.BATTERY_STATUS_CHARGING));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BatteryActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("CHARGE_STATUS", false));

        // Still charging: a repeated charging broadcast is no new plug-in and opens nothing.
        send(battery(BatteryManager.BATTERY_STATUS_CHARGING));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Discharging ends the plug-in, and FULL then counts as plugged in again, so the screen
        // reopens.
        send(battery(BatteryManager.BATTERY_STATUS_DISCHARGING));
        send(battery(BatteryManager.BATTERY_STATUS_FULL));
        assertEquals(BatteryActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screenOffOpensTheScreenWithTheChargeState() {
        PreferenceUtil.putBoolean(app, "settings_battery_lock_key", true);
        PreferenceUtil.putBoolean(app, "settings_battery_auto_key", false);
        Robolectric.setupService(BatteryService.class);
        // Sets the known state to not charging before the screen goes off; this broadcast itself
        // opens nothing.
        send(battery(BatteryManager.BATTERY_STATUS_DISCHARGING));
        assertNull(shadowOf(app).getNextStartedActivity());

        send(new Intent(Intent.ACTION_SCREEN_OFF));

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BatteryActivity.class.getName(), opened.getComponent().getClassName());
        // The default of true in getBooleanExtra makes this fail if the extra is missing, so false
        // must have been put in explicitly.
        assertTrue(!opened.getBooleanExtra("CHARGE_STATUS", true));
    }

    @Test
    public void lockSettingOffOpensNothing() {
        // Neither settings key is written in this test, so the lock setting is off.
        Robolectric.setupService(BatteryService.class);

        send(battery(BatteryManager.BATTERY_STATUS_CHARGING));
        send(new Intent(Intent.ACTION_SCREEN_OFF));

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // Idling runs the queued receivers, so the service has reacted before send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent battery(int status) {
        // The level stays at 50 of 100 and no plug extra is set, so only the status differs
        // between broadcasts.
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status);
    }
}
