/*
 * Inspects what PhoneApplication did on start-up, which happens before the test body runs:
 * Robolectric creates the application for the test, and the shadow keeps its broadcasts and
 * service starts. The test picks out the launcher shortcut installs from the recorded broadcasts.
 * It checks that exactly one points at BoostBarActivity and that the settings are marked
 * initialized, then reads the started services in order.
 */
package com.talvivia.android.solo.batteryapp.common.base.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostBarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: the DI graph, the first-run boost shortcut and the battery monitor service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class AppStartTest {

    @Test
    public void theFirstStartAddsTheBoostShortcutAndStartsTheMonitor() {
        SoloBatteryApplication app = (SoloBatteryApplication) RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);

        List<Intent> shortcuts = new ArrayList<>();
        // Other broadcasts may have been sent at start-up; only shortcut installs are counted.
        for (Intent broadcast : shadow.getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(broadcast.getAction())) {
                shortcuts.add(broadcast);
            }
        }
        // Exactly one, so start-up does not add the shortcut twice.
        assertEquals(1, shortcuts.size());
        // The shortcut's launch intent travels as the EXTRA_SHORTCUT_INTENT parcelable.
        Intent target = shortcuts.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(BoostBarActivity.class.getName(), target.getComponent().getClassName());
        // The settings record that the first run has been handled.
        assertTrue(app.getAppComponent().getBatterySettings().isInitialized());

        // getNextStartedService returns services in start order and removes each one it returns,
        // so the monitor must be the first, and the check below sees only what came after it.
        Intent service = shadow.getNextStartedService();
        assertEquals(BatteryStatisticsService.class.getName(), service.getComponent().getClassName());
        // The lock screen is off until the user turns it on, so its service is not started.
        assertNull(shadow.getNextStartedService());
    }
}
