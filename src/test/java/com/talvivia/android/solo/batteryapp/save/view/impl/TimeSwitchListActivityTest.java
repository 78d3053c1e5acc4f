/*
 * Checks the overlap rule applied when a timed plan on the list screen is switched on. The plan
 * helper adds rows straight to the activity's timeSwitches list, which is never created, so
 * tryEnableSchedule works on exactly those rows. Each call toggles the plan at the given index:
 * switching a plan on is refused when it overlaps a plan that is already on, and a refusal shows a
 * toast.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.utils.FormatUtils;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Turning a plan on is refused when it overlaps a plan that is on; a plan whose start is not
 * before its end runs over midnight.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class TimeSwitchListActivityTest {

    private TimeSwitchListActivity activity;

    /**
     * A fresh activity per case starts with an empty list, so the first plan each case adds sits
     * at index 0.
     */
    @Before
    public void setUp() {
        // Only the list and the toast are used, so the activity is not created.
        activity = Robolectric.buildActivity(TimeSwitchListActivity.class).get();
    }

    /**
     * Ids follow list size, so the first plan gets 1 and the next gets 2; each start and end
     * string is also parsed with FormatUtils.parseTime, and the last argument sets whether the
     * plan is on.
     */
    private TimeSwitch plan(String start, String end, int on) {
        TimeSwitch plan = new TimeSwitch((long) (activity.timeSwitches.size() + 1), start, FormatUtils.parseTime(start),
                end, FormatUtils.parseTime(end), 1L, "Smart", 2L, "Sleep", on);
        activity.timeSwitches.add(plan);
        return plan;
    }

    @Test
    public void planApartFromThePlanThatIsOnIsTurnedOn() {
        plan("08:00", "10:00", 1);
        TimeSwitch plan = plan("11:00", "13:00", 0);
        assertTrue(activity.tryEnableSchedule(1));
        assertEquals(1, plan.getIsPresentMode());
        // No toast was shown, since 08:00-10:00 and 11:00-13:00 do not meet.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overlappingPlanIsRefusedWithAToast() {
        plan("08:00", "12:00", 1);
        TimeSwitch plan = plan("11:00", "13:00", 0);
        // Index 1 is 11:00-13:00, which shares 11:00-12:00 with the plan that is on, so it stays
        // off.
        assertFalse(activity.tryEnableSchedule(1));
        assertEquals(0, plan.getIsPresentMode());
        assertEquals(activity.getString(R.string.power_schedule_overlap_task), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void turningOffAlwaysSucceeds() {
        plan("08:00", "12:00", 1);
        TimeSwitch plan = plan("11:00", "13:00", 1);
        // The plan at index 1 is already on, so the call switches it off even though it overlaps
        // 08:00-12:00.
        assertTrue(activity.tryEnableSchedule(1));
        assertEquals(0, plan.getIsPresentMode());
    }

    @Test
    public void overnightPlanIsRefusedAgainstAMorningPlanThatIsOn() {
        plan("05:00", "07:00", 1);
        plan("22:00", "06:00", 0);
        // 22:00-06:00 wraps past midnight, and its morning part 00:00-06:00 shares 05:00-06:00
        // with the plan that is on.
        assertFalse(activity.tryEnableSchedule(1));
    }

    @Test
    public void morningPlanIsRefusedAgainstAnOvernightPlanThatIsOn() {
        // The default plan 23:00-07:00 is on: 05:00-06:00 lies inside its morning part.
        plan("23:00", "07:00", 1);
        // Index 1 is the 05:00-06:00 plan; it stays off after the refusal, which is why the next
        // plan lands at index 2.
        assertFalse(activity.tryEnableSchedule(indexOf(plan("05:00", "06:00", 0))));
        // 23:30-23:45 lies inside its evening part.
        assertFalse(activity.tryEnableSchedule(indexOf(plan("23:30", "23:45", 0))));
    }

    /**
     * Looks up the plan's position because tryEnableSchedule takes a list index, not an id.
     */
    private int indexOf(TimeSwitch plan) {
        return activity.timeSwitches.indexOf(plan);
    }
}
