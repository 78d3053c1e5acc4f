/*
 * Runs BatteryStatisticsService inside Robolectric. start builds, creates and starts the service,
 * and battery sends a sticky ACTION_BATTERY_CHANGED broadcast with a chosen level, status and
 * temperature. Each helper then drains the main looper, so the service's handling has run before
 * any assertion. Tests check the static snapshot from getBatteryInfo, the foreground notification
 * recorded on the service's shadow, notifications looked up by id on the NotificationManager
 * shadow, and the text a ChargeController listener receives. Settings are read from the
 * application's component, so a test can change them before calling start.
 */
package com.talvivia.android.solo.batteryapp.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.talvivia.android.lib.charging.controller.ChargeController;
import com.talvivia.android.lib.charging.controller.ChargeTextListener;
import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.background.event.BatteryConfig;
import com.talvivia.android.solo.batteryapp.background.event.BatteryLevel;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.utils.BatteryTimeEstimator;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/**
 * The monitor service under the app's own Application: battery broadcasts become the shared
 * snapshot, the battery bar and the one-shot notifications.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class BatteryStatisticsServiceTest {

    private ServiceController<BatteryStatisticsService> controller;
    private BatteryStatisticsService service;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        // Only tests that called start have a controller; destroying it makes the next test build
        // a new service from creation.
        if (controller != null) {
            controller.destroy();
        }
    }

    private void start() {
        // startCommand(0, 1) passes no flags and start id 1. Idling then runs whatever the service
        // posted to the main thread while it was created and started.
        controller = Robolectric.buildService(BatteryStatisticsService.class).create().startCommand(0, 1);
        service = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BatterySettings settings() {
        // Goes through the application's component, so a change made here is the one that
        // component hands out.
        return ((SoloBatteryApplication) RuntimeEnvironment.getApplication()).getAppComponent().getBatterySettings();
    }

    private void battery(int level, int status, int temperature) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        // A scale of 100 makes the level a percentage directly: 57 of 100 is read back as 57.
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        intent.putExtra(BatteryManager.EXTRA_STATUS, status);
        // BatteryManager reports temperature in tenths of a degree, so 300 is 30.0 °C, as the
        // first test asserts.
        intent.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
        intent.putExtra(BatteryManager.EXTRA_VOLTAGE, 3900);
        intent.putExtra(BatteryManager.EXTRA_PLUGGED, 0);
        // Sticky, so the last battery state is also returned to a receiver that registers later.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void batteryBroadcastBecomesTheSnapshotAndTheBatteryBar() {
        start();
        battery(57, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);

        BatteryConfig info = BatteryStatisticsService.getBatteryInfo();
        assertEquals(57, info.getLevel());
        // 300 tenths become 30 degrees; the delta absorbs float rounding.
        assertEquals(30f, info.getTemperature(), 0.01f);
        assertTrue(info.isVisible());
        // the bar setting is on by default: the service keeps the resident notification
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(413, shadowOf(service).getLastForegroundNotificationId());
    }

    @Test
    public void lowLevelAndHeatPostTheirNotificationsOnce() {
        start();
        // 15% and 395 (39.5 °C). The service is expected to post ids 5, 6 and 4 from this one
        // broadcast.
        battery(15, BatteryManager.BATTERY_STATUS_DISCHARGING, 395);

        assertNotNull(shadowOf(notificationManager).getNotification(5));
        assertNotNull(shadowOf(notificationManager).getNotification(6));
        assertNotNull(shadowOf(notificationManager).getNotification(4));

        // Clearing first means the next checks see only what the second broadcast posts.
        notificationManager.cancelAll();
        // 14% and 39.6 °C are both still past the first broadcast's values in the same direction,
        // so nothing has been crossed back.
        battery(14, BatteryManager.BATTERY_STATUS_DISCHARGING, 396);
        // still below the thresholds: nothing is posted again until they are crossed back
        assertNull(shadowOf(notificationManager).getNotification(5));
        assertNull(shadowOf(notificationManager).getNotification(4));
    }

    @Test
    public void chargeCompleteIsPostedWhenFull() {
        start();
        // At 100% with FULL status, id 1 must be posted and id 5, posted in the low-level case,
        // must not.
        battery(100, BatteryManager.BATTERY_STATUS_FULL, 300);

        assertNotNull(shadowOf(notificationManager).getNotification(1));
        assertNull(shadowOf(notificationManager).getNotification(5));
    }

    @Test
    public void unitChangeDoesNotShowTheBarWhenItIsTurnedOff() {
        // Turned off before start, so the service sees the bar off from its first broadcast.
        settings().setSavePowerNotificationEnabled(false);
        start();
        battery(60, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        assertNull(shadowOf(service).getLastForegroundNotification());

        // posted by the settings screen after a temperature-unit change
        EventBus.getDefault().post(new BatteryLevel(3));
        // Drains the main looper so anything the service handles or posts there has run before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(service).getLastForegroundNotification());

        // showing the bar (code 0) still works
        EventBus.getDefault().post(new BatteryLevel(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // After BatteryLevel(0) brought the bar back, BatteryLevel(1) must stop the foreground
        // state.
        EventBus.getDefault().post(new BatteryLevel(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void lockScreenGetsTheTemperatureAsTemperatureNotAsModeName() {
        final List<String> temps = new ArrayList<>();
        final List<String> modes = new ArrayList<>();
        // ChargeController is a singleton. The listener captures every temperature text and every
        // mode text the controller passes on.
        ChargeController.getInstance().setTextListener(new ChargeTextListener() {
            @Override
            public void onTempTextChanged(String tempText) {
                temps.add(tempText);
            }

            @Override
            public void onModeTextChanged(String modeText) {
                modes.add(modeText);
            }
        });
        // The finally block clears the listener even if start or battery throws, so no later test
        // inherits this test's listener.
        try {
            start();
            battery(70, BatteryManager.BATTERY_STATUS_CHARGING, 312);
        } finally {
            ChargeController.getInstance().clearTextListener();
        }
        assertFalse(temps.isEmpty());
        // the locker's temperature label gets the formatted temperature (31.2 °C in the unit set)
        assertEquals(BatteryTimeEstimator.createValueUnit(BatteryStatisticsService.getBatteryInfo(), 5).toString(),
                temps.get(temps.size() - 1));
        // No mode text at all: the temperature must only reach the temperature label.
        assertTrue(modes.isEmpty());
    }
}
