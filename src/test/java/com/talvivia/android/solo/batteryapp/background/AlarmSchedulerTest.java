/*
 * Checks through Robolectric's shadow AlarmManager that AlarmScheduler sets the clean-up, app-scan
 * and save-schedule alarms at the expected times, and that AlarmReceiver, when called directly,
 * posts the expected events to the default EventBus. setUp takes the shadow alarm manager and
 * registers the test as a subscriber. The two onEvent handlers turn each BatteryLevel or
 * BatteryTemperature into a string in events, so a test can assert on the order and payload of
 * what the receiver posted. alarmFor tells the scheduled alarms apart by the action of their saved
 * intents.
 */
package com.talvivia.android.solo.batteryapp.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.background.alarm.AlarmScheduler;
import com.talvivia.android.solo.batteryapp.background.event.BatteryLevel;
import com.talvivia.android.solo.batteryapp.background.event.BatteryTemperature;
import com.talvivia.android.solo.batteryapp.background.receiver.AlarmReceiver;
import com.talvivia.android.solo.batteryapp.common.utils.FormatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The three alarms AlarmReceiver handles: the daily clean-up at midnight, the periodic app scan
 * and the timed save-mode switch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class AlarmSchedulerTest {

    private Context context;
    private ShadowAlarmManager alarms;
    /**
     * JUnit builds a new instance for each test, so this list always starts empty; entries keep
     * arrival order.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Paired with the unregister in tearDown, so a finished test's instance is not left on the
        // shared default bus to collect events posted by later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(BatteryLevel level) {
        // Subscribers without a thread mode are called on the posting thread during post, so the
        // entry exists as soon as onReceive returns; a BatteryLevel carrying 2 becomes "level 2".
        events.add("level " + level.getLevel());
    }

    @Subscribe
    public void onEvent(BatteryTemperature temperature) {
        events.add("temperature " + temperature.getValue());
    }

    /**
     * Returns the first scheduled alarm whose saved intent has the given action, or null when none
     * has. On a match it also asserts that the intent targets AlarmReceiver, so an alarm aimed at
     * another component fails here.
     */
    private ShadowAlarmManager.ScheduledAlarm alarmFor(String action) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // The shadow PendingIntent keeps the Intent it was built from, and that intent's
            // action is what separates the three alarms.
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (action.equals(intent.getAction())) {
                assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void cleanUpRunsAtTheNextMidnight() {
        // Taken before scheduling, so a trigger at or before this moment means a midnight that has
        // already passed.
        long before = System.currentTimeMillis();
        AlarmScheduler.schedule(context);

        ShadowAlarmManager.ScheduledAlarm alarm = alarmFor(AlarmScheduler.ACTION_UPDATE_DATABASE);
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Read in the default time zone, so the trigger must fall at 00:00 local time and, by the
        // next two checks, within one day after the call: the next midnight, not a later one.
        assertEquals(0, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > before);
        assertTrue(alarm.getTriggerAtMs() - before <= AlarmManager.INTERVAL_DAY);
    }

    @Test
    public void aPendingAppScanIsNotPushedBackByARestart() throws Exception {
        AlarmScheduler.reschedule(context);
        long first = alarmFor(AlarmScheduler.ACTION_APP_SCAN).getTriggerAtMs();
        // If the second call set the scan again from the current time, its trigger would move by
        // about 20 ms, so equal triggers show that a pending scan is kept.
        Thread.sleep(20);
        AlarmScheduler.reschedule(context);
        assertEquals(first, alarmFor(AlarmScheduler.ACTION_APP_SCAN).getTriggerAtMs());
    }

    @Test
    public void switchTimeThatHasPassedTodayIsSetForTomorrow() {
        long now = System.currentTimeMillis();
        Calendar passed = Calendar.getInstance();
        // One hour back. Even before 1 am, when this falls on the previous day, the next
        // occurrence of that clock time lies about 23 hours ahead, inside the window asserted
        // below.
        passed.setTimeInMillis(now - 60 * 60 * 1000L);
        // as the timed plans store it: 1970-01-01 with only hours and minutes
        AlarmScheduler.schedule(context, FormatUtils.parseTime(FormatUtils.formatTime(passed.getTimeInMillis())));

        long trigger = alarmFor(AlarmScheduler.ACTION_SAVE_SCHEDULE).getTriggerAtMs();
        assertTrue(trigger > now);
        assertTrue(trigger - now > 22 * 60 * 60 * 1000L);
        assertTrue(trigger - now <= AlarmManager.INTERVAL_DAY);
    }

    @Test
    public void appScanAlarmAsksTheMonitorForAScanAndArmsTheNextOne() {
        // Only the action is set. Calling onReceive directly skips alarm delivery entirely.
        Intent intent = new Intent(AlarmScheduler.ACTION_APP_SCAN);
        new AlarmReceiver().onReceive(context, intent);

        assertEquals("level 2", events.get(0));
        // The receiver arms the next scan, so an app-scan alarm exists afterwards even though
        // nothing scheduled one earlier in this test.
        assertNotNull(alarmFor(AlarmScheduler.ACTION_APP_SCAN));
    }

    @Test
    public void saveScheduleAlarmAsksTheMonitorToReschedule() {
        new AlarmReceiver().onReceive(context, new Intent(AlarmScheduler.ACTION_SAVE_SCHEDULE));

        // The first event must be a BatteryTemperature carrying 0.
        assertEquals("temperature 0", events.get(0));
    }
}
