package com.talvivia.android.solo.batteryapp.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.background.alarm.AlarmScheduler;
import com.talvivia.android.solo.batteryapp.background.task.TimeSwitchScheduler;
import com.talvivia.android.solo.batteryapp.background.task.impl.TimeSwitchSchedulerImpl;
import com.talvivia.android.solo.batteryapp.common.utils.FormatUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The timed plan: the mode of the period running now is handed on, and an alarm is set for the
 * next boundary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class TimeSwitchSchedulerTest {

    private static final long HOUR = 60 * 60 * 1000L;

    private static String at(long millis) {
        return FormatUtils.formatTime(millis);
    }

    private static void plan(long start, long end, long startMode, long endMode, int active) {
        BatteryDbManager.getInstance().newSession().getTimeSwitchDao().insert(new TimeSwitch(null,
                at(start), FormatUtils.parseTime(at(start)), at(end), FormatUtils.parseTime(at(end)),
                startMode, "start", endMode, "end", active));
    }

    private static List<Long> run() throws InterruptedException {
        final List<Long> modes = new ArrayList<>();
        new TimeSwitchSchedulerImpl().scheduleSwitch(new TimeSwitchScheduler.ModeChangeListener() {
            @Override
            public void onModeReady(long modeId) {
                modes.add(modeId);
            }
        });
        // the plans are read on greenDAO's io thread and delivered on the main thread
        for (int i = 0; i < 50 && modes.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return modes;
    }

    @Test
    public void modeOfTheRunningPeriodIsChosenAndTheEndIsScheduled() throws Exception {
        long now = System.currentTimeMillis();
        // a plan from two hours ago to two hours ahead, which runs over midnight when now is
        // within two hours of it: the scheduler wraps the day, so this holds at any hour
        plan(now - 2 * HOUR, now + 2 * HOUR, 2L, 3L, 1);
        // an inactive plan is not looked at
        plan(now - HOUR, now + HOUR, 7L, 8L, 0);

        List<Long> modes = run();
        assertEquals(1, modes.size());
        assertEquals(Long.valueOf(2L), modes.get(0));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE));
        boolean found = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (AlarmScheduler.ACTION_SAVE_SCHEDULE.equals(intent.getAction())) {
                found = true;
                long delta = alarm.getTriggerAtMs() - now;
                // the plan's end, two hours ahead (to the minute)
                assertTrue(String.valueOf(delta), delta > 2 * HOUR - 61000L && delta <= 2 * HOUR);
            }
        }
        assertTrue(found);
    }

    @Test
    public void withoutActivePlansNothingIsChosen() throws Exception {
        long now = System.currentTimeMillis();
        plan(now - HOUR, now + HOUR, 7L, 8L, 0);

        assertTrue(run().isEmpty());
    }
}
