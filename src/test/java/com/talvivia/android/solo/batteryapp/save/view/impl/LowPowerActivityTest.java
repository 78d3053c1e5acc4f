/*
 * Runs the low-power screen in Robolectric and checks that a new threshold reaches the monitor.
 * The test class subscribes to the EventBus, so its onEvent method stands in for the monitor
 * service and calls init on its own LowPowerControllerImpl when an event of value 1 arrives. The
 * test changes the seek bar, pauses the screen, reads the saved row, and then polls the monitor
 * with a battery level that only the new threshold covers. The subscriber is registered only after
 * the screen is set up, and tearDown unregisters it.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import static org.junit.Assert.assertEquals;

import android.os.BatteryManager;
import android.widget.SeekBar;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.background.event.BatteryTemperature;
import com.talvivia.android.solo.batteryapp.background.service.SaveModeManager;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.LowPowerConfigDao;
import com.talvivia.android.solo.batteryapp.save.SaveTestSupport;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.LowPowerControllerImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The low-power screen saves its threshold when it is left, and the monitor, told to reload by
 * the screen's event, switches at the new threshold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class LowPowerActivityTest {

    /** Stands for the monitor service: it reloads its config on event 1, as the service does. */
    private final LowPowerControllerImpl monitor = new LowPowerControllerImpl();

    @Subscribe
    public void onEvent(BatteryTemperature event) {
        // Other values of the event are ignored, so only the reload signal makes the monitor read
        // the config again.
        if (event.getValue() == 1) {
            monitor.init();
        }
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void thresholdSetOnTheScreenIsSavedAndUsedByTheMonitor() throws Exception {
        // The static instance field lives longer than each test's application object, so it is
        // cleared through reflection before the toggle is turned on below.
        Field instance = SaveModeManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ((SoloBatteryApplication) RuntimeEnvironment.getApplication()).getAppComponent().getBatterySettings()
                .setLowPowerSaveModeToggle(true);
        LowPowerConfigDao dao = BatteryDbManager.getInstance().getDaoSession().getLowPowerConfigDao();

        ActivityController<LowPowerActivity> screen = Robolectric.buildActivity(LowPowerActivity.class).setup();
        // The default config (20 %) is stored when the screen first loads it.
        SaveTestSupport.await(() -> dao.count() == 1 && dao.queryBuilder().unique().getId() != null);
        SeekBar seekBar = screen.get().findViewById(R.id.low_power_value);
        // Progress 3 corresponds to a threshold of 40, as the assertion after the pause shows.
        seekBar.setProgress(3);

        // Registered after setup and before pause, so the reload event sent when the screen is
        // left reaches onEvent.
        EventBus.getDefault().register(this);
        screen.pause();
        // Pausing saves the threshold before pause returns, so the row already reads 40 here.
        assertEquals(40, dao.queryBuilder().unique().getLowPowerValue());
        SaveTestSupport.await(() -> {
            // A level of 35 while discharging lies between the default of 20 and the new 40, so
            // the monitor can become active only after it has reloaded the new threshold; the call
            // is repeated until the asynchronous reload lands.
            monitor.onBatteryChanged(35, BatteryManager.BATTERY_STATUS_DISCHARGING);
            return monitor.isActive();
        });
    }
}
