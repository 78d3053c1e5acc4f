/*
 * Binds rows of PowerSaveAdapter through its own createHolder and bindHolder calls and checks each
 * row's texts, enabled state and icon drawable level. Position 0 is the low-power row, driven by
 * setPowerSaveEnabled. Position 1 is the timed row, whose on or off state comes from the plans
 * passed to setItems. The icon levels the tests expect are 1 for low power on, 3 for timed on and
 * 2 for timed off.
 */
package com.talvivia.android.solo.batteryapp.save.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.utils.FormatUtils;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The smart switch page's two rows: the low-power switch and the timed plans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class PowerSaveAdapterTest {

    /**
     * The Robolectric application is enough here: holders are created on a plain FrameLayout, and
     * the strings are read from the same resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Uses view type 0 for both positions, so what a row shows comes from bindHolder alone.
     */
    private SwitchItemViewHolder bind(PowerSaveAdapter adapter, int position) {
        SwitchItemViewHolder holder = adapter.createHolder(new FrameLayout(app), 0);
        adapter.bindHolder(holder, position);
        return holder;
    }

    /**
     * Builds one plan that switches from mode 2 ("Sleep") at 23:00 to mode 1 ("Smart") at 07:00;
     * its last argument, on, is 1 for a plan that is on and 0 for one that is off.
     */
    private static List<TimeSwitch> plans(int on) {
        List<TimeSwitch> plans = new ArrayList<>();
        plans.add(new TimeSwitch(1L, "23:00", FormatUtils.parseTime("23:00"), "07:00",
                FormatUtils.parseTime("07:00"), 2L, "Sleep", 1L, "Smart", on));
        return plans;
    }

    @Test
    public void timedRowShowsItsTitleAboveItsDescription() {
        PowerSaveAdapter adapter = new PowerSaveAdapter();
        adapter.setItems(plans(1));
        SwitchItemViewHolder holder = bind(adapter, 1);
        assertEquals(app.getString(R.string.power_save_time_switch_title), holder.titleView.getText().toString());
        assertEquals(app.getString(R.string.power_save_item_time_switch_des), holder.desView.getText().toString());
        assertEquals(app.getString(R.string.power_save_enable), holder.resultView.getText().toString());
        // Level 3 is the timed row's icon while a plan is on.
        assertEquals(3, holder.iconView.getDrawable().getLevel());
    }

    @Test
    public void timedRowIsOffWhileNoPlanIsOn() {
        PowerSaveAdapter adapter = new PowerSaveAdapter();
        adapter.setItems(plans(0));
        SwitchItemViewHolder holder = bind(adapter, 1);
        assertEquals(app.getString(R.string.power_save_disable), holder.resultView.getText().toString());
        assertEquals(2, holder.iconView.getDrawable().getLevel());
        // Even with no plan on, the timed row's title stays enabled.
        assertTrue(holder.titleView.isEnabled());
    }

    @Test
    public void lowPowerRowFollowsTheSwitch() {
        PowerSaveAdapter adapter = new PowerSaveAdapter();
        adapter.setItems(plans(0));
        adapter.setPowerSaveEnabled(true);
        SwitchItemViewHolder holder = bind(adapter, 0);
        assertEquals(app.getString(R.string.power_save_item_low_power_title), holder.titleView.getText().toString());
        assertEquals(app.getString(R.string.power_save_enable), holder.resultView.getText().toString());
        // When the low-power switch is on, its title is disabled, unlike the timed row's title.
        assertFalse(holder.titleView.isEnabled());
        assertEquals(1, holder.iconView.getDrawable().getLevel());
    }
}
