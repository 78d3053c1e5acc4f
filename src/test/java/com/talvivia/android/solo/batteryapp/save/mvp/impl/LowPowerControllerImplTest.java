package com.talvivia.android.solo.batteryapp.save.mvp.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.BatteryManager;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.background.service.SaveModeManager;
import com.talvivia.android.solo.batteryapp.common.d.SettingPreference;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.LowPowerConfig;
import com.talvivia.android.solo.batteryapp.save.SaveTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The low-power switch: at or below the threshold it applies the low-battery mode, and it leaves
 * it when charging (if set so) or when the battery is full again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class LowPowerControllerImplTest {

    private static final int DISCHARGING = BatteryManager.BATTERY_STATUS_DISCHARGING;
    private static final int CHARGING = BatteryManager.BATTERY_STATUS_CHARGING;

    private BatterySettings settings;
    private LowPowerControllerImpl controller;

    @Before
    public void setUp() throws Exception {
        Field instance = SaveModeManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        settings = new BatterySettings(new SettingPreference(RuntimeEnvironment.getApplication()));
        settings.setLowPowerSaveModeToggle(true);
        settings.setChargeQuitLowPowerMode(true);
        // applySaveMode stores the id of the mode it applies here.
        settings.setPowerSaveModeId(-1);
        controller = new LowPowerControllerImpl();
    }

    @After
    public void tearDown() {
        SaveTestSupport.closeDatabase();
    }

    @Test
    public void switchesAtTheThresholdAndLeavesWhenCharging() throws Exception {
        controller.onBatteryChanged(21, DISCHARGING);
        assertFalse(controller.isActive());

        controller.onBatteryChanged(20, DISCHARGING);
        assertTrue(controller.isActive());
        // No config stored: the long standby mode (id 3) is the low-battery mode.
        assertEquals(3L, settings.getPowerSaveModeId(-1));

        controller.onBatteryChanged(20, CHARGING);
        assertFalse(controller.isActive());
        // The normal (smart, id 1) mode comes back once its query has run.
        SaveTestSupport.await(() -> settings.getPowerSaveModeId(-1) == 1L);
    }

    @Test
    public void fullBatteryAppliesTheEnoughMode() {
        controller.onBatteryChanged(15, DISCHARGING);
        controller.onBatteryChanged(100, DISCHARGING);
        assertFalse(controller.isActive());
        // No config stored: the smart mode (id 1) is the enough-battery mode.
        assertEquals(1L, settings.getPowerSaveModeId(-1));
    }

    @Test
    public void nothingIsAppliedWhileTheSwitchIsOff() {
        settings.setLowPowerSaveModeToggle(false);
        controller.onBatteryChanged(10, DISCHARGING);
        assertFalse(controller.isActive());
        assertEquals(-1L, settings.getPowerSaveModeId(-1));
    }

    @Test
    public void chargingWithLeaveOnChargeKeepsTheModeOff() {
        controller.onBatteryChanged(10, CHARGING);
        assertFalse(controller.isActive());
    }

    @Test
    public void storedThresholdAndModesAreUsed() throws Exception {
        BatteryDbManager.getInstance().getDaoSession().getLowPowerConfigDao()
                .insert(new LowPowerConfig(null, 40, 2L, 3L));
        controller.init();
        // init loads the config on an io thread; a level between 20 and 40 tells when it is in.
        SaveTestSupport.await(() -> {
            controller.onBatteryChanged(35, DISCHARGING);
            return controller.isActive();
        });
        assertEquals(2L, settings.getPowerSaveModeId(-1));
        controller.onBatteryChanged(100, DISCHARGING);
        assertEquals(3L, settings.getPowerSaveModeId(-1));
    }

    @Test
    public void emptyConfigTableGetsTheDefaultConfig() throws Exception {
        final LowPowerConfig[] loaded = new LowPowerConfig[1];
        controller.loadConfig(config -> loaded[0] = config);
        SaveTestSupport.await(() -> loaded[0] != null);
        assertEquals(20, loaded[0].getLowPowerValue());
        SaveTestSupport.await(() -> BatteryDbManager.getInstance().getDaoSession().getLowPowerConfigDao().count() == 1);
    }
}
