/*
 * Exercises PowerEventListenerImpl, and the daily clean-up fired through AlarmReceiver, against
 * the greenDAO database from BatteryDbManager. The recorder's writes finish on another thread, so
 * each recorder test polls the database with waitUntil before asserting. The clean-up test asserts
 * right after onReceive, expecting that path to finish before onReceive returns. Every read opens
 * a fresh session, so each query sees rows as stored rather than entities cached by an earlier
 * session.
 */
package com.talvivia.android.solo.batteryapp.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.StartAppHost;
import com.talvivia.android.solo.batteryapp.background.alarm.AlarmScheduler;
import com.talvivia.android.solo.batteryapp.background.receiver.AlarmReceiver;
import com.talvivia.android.solo.batteryapp.background.task.impl.PowerEventListenerImpl;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.DaoSession;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.ChargingDaily;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.PowerUseage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the monitor records: battery levels, the running apps' use, charge sessions, and the daily
 * clean-up of the records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class PowerRecordsTest {

    /**
     * One hour in milliseconds; 3 * 24 * HOUR puts a row three days back.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    private static DaoSession session() {
        // A new greenDAO session for each call, so no identity cache is shared between the writer
        // and the checks.
        return BatteryDbManager.getInstance().newSession();
    }

    /**
     * The recorder writes through greenDAO's rx calls, which run on its io thread.
     */
    private static void waitUntil(Callable<Boolean> done) throws Exception {
        // Polls up to 200 times, 10 ms apart, about two seconds. It returns quietly if the
        // condition never holds, leaving the assertions that follow to report the failure. Idling
        // the main looper runs callbacks the rx chain delivers there.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void eachLevelIsRecordedWithItsTime() throws Exception {
        long before = System.currentTimeMillis();

        new PowerEventListenerImpl(RuntimeEnvironment.getApplication()).recordPowerUsage(64);
        waitUntil(() -> session().getPowerUseageDao().count() == 1);

        PowerUseage row = session().getPowerUseageDao().loadAll().get(0);
        assertEquals(64, row.getPower());
        // The stored date must be no earlier than the moment before the call.
        assertTrue(row.getDate().getTime() >= before);
    }

    @Test
    @Config(shadows = StartAppHost.PhoneActivityManager.class)
    public void eachScanAddsARunningAppsMemoryToItsOneRow() throws Exception {
        PhoneApplication.running("com.example.game");

        PowerEventListenerImpl recorder = new PowerEventListenerImpl(RuntimeEnvironment.getApplication());
        recorder.recordAppUsage();
        // Waiting for the first row before the second scan makes that scan find the existing row
        // and add to it, rather than race the first insert.
        waitUntil(() -> session().getAppUseageDao().count() == 1);
        recorder.recordAppUsage();
        // pid 100 uses 39,940 kB on the phone stand-in: 39 MB a scan
        waitUntil(() -> session().getAppUseageDao().loadAll().get(0).getPower() == 78);

        List<AppUseage> rows = session().getAppUseageDao().loadAll();
        // Two scans of 39 MB each give one row at 39 + 39 = 78, with type 1.
        assertEquals(1, rows.size());
        assertEquals(78, rows.get(0).getPower());
        assertEquals(1, rows.get(0).getType());
    }

    @Test
    public void chargeFromUnderTwentyToFullIsKeptAsAFullCharge() throws Exception {
        // An open session, with start time and level but no end. Two hours back puts it well past
        // the five-minute minimum shown by a later test.
        ChargingDaily open = new ChargingDaily();
        open.setStartTime(System.currentTimeMillis() - 2 * HOUR);
        open.setStartLevel(15);
        session().getChargingDailyDao().insert(open);

        PowerEventListenerImpl recorder = new PowerEventListenerImpl(RuntimeEnvironment.getApplication());
        // the open session is taken up again, then ends full
        recorder.onChargingChanged(BatteryManager.BATTERY_STATUS_CHARGING, 40);
        recorder.onChargingChanged(BatteryManager.BATTERY_STATUS_FULL, 100);
        // A non-zero end time is the sign that the session was closed.
        waitUntil(() -> session().getChargingDailyDao().loadAll().get(0).getEndTime() > 0);

        List<ChargingDaily> rows = session().getChargingDailyDao().loadAll();
        assertEquals(1, rows.size());
        // Started at 15%, under twenty, and ended at 100, so the row must keep type 1 and both
        // levels.
        assertEquals(1, rows.get(0).getType());
        assertEquals(15, rows.get(0).getStartLevel());
        assertEquals(100, rows.get(0).getEndLevel());
    }

    @Test
    public void chargeOfLessThanFiveMinutesIsDropped() throws Exception {
        PowerEventListenerImpl recorder = new PowerEventListenerImpl(RuntimeEnvironment.getApplication());
        // Opens a session at 50%; the wait confirms the row exists before the charge ends.
        recorder.onChargingChanged(BatteryManager.BATTERY_STATUS_CHARGING, 50);
        waitUntil(() -> session().getChargingDailyDao().count() == 1);
        assertEquals(1, session().getChargingDailyDao().count());

        // Discharging only milliseconds later, far under five minutes, so the session row must be
        // deleted.
        recorder.onChargingChanged(BatteryManager.BATTERY_STATUS_DISCHARGING, 51);
        waitUntil(() -> session().getChargingDailyDao().count() == 0);
        assertEquals(0, session().getChargingDailyDao().count());
    }

    @Test
    public void dailyCleanUpDropsAppUseAndLevelsOlderThanTwoDays() {
        // An app-use row with no age given. After the clean-up every app-use row is expected to be
        // gone, this one included.
        session().getAppUseageDao().insert(new AppUseage(null, 12L, "com.example.mail", true, 1, 0L, -1L));
        // Three days old, so it is past the two-day limit. The next row, one hour old, must
        // survive.
        session().getPowerUseageDao().insert(new PowerUseage(null, 80, new Date(System.currentTimeMillis() - 3 * 24 * HOUR)));
        session().getPowerUseageDao().insert(new PowerUseage(null, 70, new Date(System.currentTimeMillis() - HOUR)));

        // Fired directly; the asserts follow with no wait.
        new AlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(AlarmScheduler.ACTION_UPDATE_DATABASE));

        assertEquals(0, session().getAppUseageDao().count());
        List<PowerUseage> left = session().getPowerUseageDao().loadAll();
        assertEquals(1, left.size());
        assertEquals(70, left.get(0).getPower());
    }
}
