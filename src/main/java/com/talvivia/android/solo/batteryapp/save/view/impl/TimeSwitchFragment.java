/*
 * Lists time switch entries in a recycler view and sends taps on them to other screens. The
 * presenter, obtained through the injected provider, pushes entries in through showSwitches.
 * showSwitches refills mSwitches and refreshes the adapter, together with the low power save
 * toggle read from settings. A tap on row 0 opens LowPowerActivity, and a tap on any other row
 * opens TimeSwitchListActivity; both are followed by an analytics event that names the chosen
 * button.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseFragment;
import com.talvivia.android.solo.batteryapp.common.e.BaseAdapter;
import com.talvivia.android.solo.batteryapp.common.e.GrayDividerDecoration;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.save.adapter.PowerSaveAdapter;
import com.talvivia.android.solo.batteryapp.save.di.TimeSwitchComponentImpl;
import com.talvivia.android.solo.batteryapp.save.di.TimeSwitchModule;
import com.talvivia.android.solo.batteryapp.save.presenter.BatteryPresenter;
import com.talvivia.android.solo.batteryapp.save.view.TimeSwitchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class TimeSwitchFragment extends BaseFragment<BatteryPresenter, TimeSwitchView> implements
    BaseAdapter.ItemClickListener, TimeSwitchView {

  @Inject PresenterProvider<BatteryPresenter> mPresenterProvider;
  @BindView(R.id.time_switch_recycler_view) RecyclerView mRecyclerView;
  private PowerSaveAdapter mAdapter;
  @Inject BatterySettings mSettings;
  /**
   * Only showSwitches fills this list, and it clears and refills it in place, so it stays the same
   * object that initRecyclerView handed to the adapter.
   */
  ArrayList<TimeSwitch> mSwitches = new ArrayList<>();

  @Override
  protected PresenterProvider<BatteryPresenter> getPresenter() {
    return mPresenterProvider;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The list is set up only after the view exists, because mRecyclerView is bound from that
    // view.
    initRecyclerView();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_time_switch;
  }

  @Override
  protected void inject(AppComponent appComponent) {
    TimeSwitchComponentImpl.builder()
        .setAppComponent(appComponent)
        .setModule(new TimeSwitchModule())
        .build()
        .inject(this);
  }

  private void initRecyclerView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

    mAdapter = new PowerSaveAdapter();
    mAdapter.setItems(mSwitches);
    mAdapter.setItemClickListener(this);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.addItemDecoration(new GrayDividerDecoration());
  }

  @Override
  public void showSwitches(List<TimeSwitch> timeSwitches) {
    mSwitches.clear();
    mSwitches.addAll(timeSwitches);
    mAdapter.notifyDataSetChanged();
    // The toggle is read from settings on every refresh, so a change is picked up the next time
    // entries arrive.
    boolean lowPowerSaveModeOpen = mSettings.isLowPowerSaveModeToggle();
    mAdapter.setPowerSaveEnabled(lowPowerSaveModeOpen);
  }

  @Override
  public void onItemClick(View view, int position) {
    // The event name is the same for every tap; only the button_name value tells the rows apart.
    String name = ResourceUtils.getString(R.string.save_power_model);
    HashMap<String, Object> values = new HashMap<>();
    Class targetActivity = null;
    // Row 0 is the low power entry; every other position goes to the time switch list.
    if (position == 0) {
      targetActivity = LowPowerActivity.class;
      values.put(ResourceUtils.getString(R.string.button_name), ResourceUtils.getString(R.string.low_power_save));
    } else {
      values.put(ResourceUtils.getString(R.string.button_name), ResourceUtils.getString(R.string.model_time_switch));
      targetActivity = TimeSwitchListActivity.class;
    }
    // The activity is launched before the event is logged.
    BaseActivity.launch(getActivity(), targetActivity);
    AnalyticsTracker.getInstance()
        .logEvent(name, values);
  }
}
