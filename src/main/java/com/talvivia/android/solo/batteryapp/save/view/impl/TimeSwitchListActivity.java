/*
 * Lists the scheduled power-saving plans and lets the user add a plan, open one for editing, or
 * toggle it on and off. The view callback showTimeSwitches refills timeSwitches, the list given to
 * the adapter. A flag tap runs tryEnableSchedule, which flips the plan's flag in memory or refuses
 * an overlapping enable. Only on success does onModeFlagClick save the plan through the presenter
 * and post an event. Name taps and openEditor start PowerSavePatternEditActivity with the plan.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.background.event.BatteryTemperature;
import com.talvivia.android.solo.batteryapp.boost.adapter.SpaceItemDecoration;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.utils.FormatUtils;
import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.save.adapter.TimeSwitchAdapter;
import com.talvivia.android.solo.batteryapp.save.di.TimeSwitchListComponentImpl;
import com.talvivia.android.solo.batteryapp.save.di.TimeSwitchListModule;
import com.talvivia.android.solo.batteryapp.save.presenter.TimeSwitchPresenter;
import com.talvivia.android.solo.batteryapp.save.view.TimeSwitchListView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class TimeSwitchListActivity extends BaseActivity<TimeSwitchPresenter, TimeSwitchListView> implements
        TimeSwitchAdapter.OnModeFlagClickListener, TimeSwitchAdapter.OnModeNameClickListener,
        TimeSwitchListView {

    /**
     * Positions from the adapter's click callbacks index this list directly, so its order must
     * match the rows shown.
     */
    ArrayList<TimeSwitch> timeSwitches = new ArrayList<>();
    @Inject
    PresenterProvider<TimeSwitchPresenter> presenterProvider;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.time_switch_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_scheduled_plans_view)
    View noScheduledPlansView;
    private TimeSwitchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setupRecyclerView();
    }

    /**
     * Creates the adapter, so it must run before showTimeSwitches, which would otherwise call a
     * null adapter. The activity registers itself for both name and flag clicks, and rows get an 8
     * dp gap converted to pixels.
     */
    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        adapter = new TimeSwitchAdapter();
        adapter.setItems(timeSwitches);
        adapter.setModeNameListener(this);
        adapter.setModeFlagListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dpToPx(getApplicationContext(), 8.0F)));
    }

    @Override
    protected PresenterProvider<TimeSwitchPresenter> getPresenter() {
        return presenterProvider;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_switch;
    }

    /**
     * Builds a TimeSwitchListComponentImpl from the app component and a new TimeSwitchListModule,
     * then injects this activity; this is how presenterProvider gets the value getPresenter
     * returns.
     */
    @Override
    protected void inject(AppComponent appComponent) {
        TimeSwitchListComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setModule(new TimeSwitchListModule())
                .build()
                .inject(this);
    }

    private void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public void showTimeSwitches(List<TimeSwitch> timeSwitches) {
        // The field list is cleared and refilled in place rather than replaced, so the object
        // handed to the adapter in setupRecyclerView is the one that changes. The empty-state view
        // shows only when the adapter reports zero items.
        this.timeSwitches.clear();
        this.timeSwitches.addAll(timeSwitches);
        adapter.notifyDataSetChanged();
        noScheduledPlansView.setVisibility(adapter.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void openEditor(TimeSwitch pattern) {
        // This and onModeNameClick both pass the plan under the key "Intent_data_key", so a change
        // to the key must be made in both places.
        PowerSavePatternEditActivity.start(this, PowerSavePatternEditActivity.class, "Intent_data_key", pattern);
    }

    // Toggles the plan; enabling is refused when it overlaps another enabled plan.
    public boolean tryEnableSchedule(int position) {
        // 00:00 and 24:00 bound the two halves of a plan that crosses midnight. A plan counts as
        // crossing when its start is not before its end, which includes equal start and end times.
        boolean canSetup = true;
        Date min = FormatUtils.parseTime("00:00");
        Date max = FormatUtils.parseTime("24:00");
        TimeSwitch timeSwitch = timeSwitches.get(position);
        Date start = FormatUtils.parseTime(timeSwitch.getStartTime());
        Date end = FormatUtils.parseTime(timeSwitch.getEndTime());
        // Disabling is never refused: an enabled plan is switched off in memory and reported as
        // success without any check.
        if (timeSwitch.getIsPresentMode() == 1) {
            timeSwitches.get(position).setIsPresentMode(0);
            return true;
        }
        // The loop also visits the plan at position itself, but that plan is disabled at this
        // point, and only enabled plans (flag 1) can block. Shared endpoints count as overlap:
        // enabling 08:00-09:00 beside an enabled 09:00-11:00 is refused, because 09:00 is not
        // before 09:00.
        for (int i = 0; i < timeSwitches.size(); ++i) {
            Date start2 = FormatUtils.parseTime(timeSwitches.get(i).getStartTime());
            Date end2 = FormatUtils.parseTime(timeSwitches.get(i).getEndTime());
            // The other plan may cross midnight too, covering start2 to 24:00 and 00:00 to end2: a
            // same-day plan conflicts with it when it ends no earlier than start2 or starts no
            // later than end2, and two plans crossing midnight always meet there.
            if (!start2.before(end2)) {
                if (timeSwitches.get(i).getIsPresentMode() == 1
                        && (!start.before(end) || !end.before(start2) || !start.after(end2))) {
                    canSetup = false;
                    break;
                }
                continue;
            }
            // Two same-day plans overlap when each starts no later than the other ends. For
            // example, 08:00-10:00 against an enabled 09:00-11:00 conflicts, since 10:00 is not
            // before 09:00 and 08:00 is not after 11:00.
            if (start.before(end)) {
                if (timeSwitches.get(i).getIsPresentMode() == 1 && !end.before(start2)
                        && !start.after(end2)) {
                    canSetup = false;
                    break;
                }
            } else {
                // A plan crossing midnight is checked as two ranges: start to 24:00, then 00:00 to
                // end. Enabling 22:00-06:00 against an enabled 05:00-07:00 passes the first test,
                // because 22:00 is after 07:00. It fails the second, because 06:00 is not before
                // 05:00.
                if (timeSwitches.get(i).getIsPresentMode() == 1 && !max.before(start2)
                        && !start.after(end2)) {
                    canSetup = false;
                    break;
                } else if (timeSwitches.get(i).getIsPresentMode() == 1 && !end.before(start2)
                        && !min.after(end2)) {
                    canSetup = false;
                    break;
                }
            }
        }
        if (canSetup) {
            timeSwitches.get(position).setIsPresentMode(1);
        } else {
            Toast.makeText(this, getString(R.string.power_schedule_overlap_task), Toast.LENGTH_SHORT).show();
        }
        return canSetup;
    }

    @OnClick(R.id.add_custom_mode)
    public void onClickAddPlan(View view) {
        if (presenter != null) {
            presenter.addTimeSwitch();
        }
    }

    @Override
    public void onModeNameClick(View view, int position) {
        PowerSavePatternEditActivity.start(this, PowerSavePatternEditActivity.class, "Intent_data_key",
                timeSwitches.get(position));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onModeFlagClick(View view, int position) {
        // Only after a successful toggle does it save the plan, post the event and redraw that one
        // row. The plan is saved first, so the rescheduling the event starts reads the new state.
        // A refused enable leaves everything unchanged.
        if (tryEnableSchedule(position) && presenter != null) {
            presenter.saveTimeSwitch(timeSwitches.get(position));
            EventBus.getDefault().post(new BatteryTemperature(0));
            adapter.notifyItemChanged(position);
        }
    }
}
