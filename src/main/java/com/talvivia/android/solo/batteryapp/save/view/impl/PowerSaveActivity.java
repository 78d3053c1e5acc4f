/*
 * Hosts the power-save screen as two pages in a ViewPager, mode settings and time switching, with
 * matching tab titles on a SoloTabLayout. When the reported capacity is 20 or below, low-battery
 * styling is applied to the status bar and toolbar before the pages are built. An integer intent
 * extra identifies a notification entry and decides which analytics event, if any, is logged when
 * the screen is created.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.common.utils.StatusBarUtils;
import com.talvivia.android.solo.batteryapp.common.widget.SoloTabLayout;
import com.talvivia.android.solo.batteryapp.save.adapter.FragmentListPagerAdapter;
import com.talvivia.android.solo.batteryapp.save.di.PowerSaveComponentImpl;
import com.talvivia.android.solo.batteryapp.save.di.PowerSaveModule;
import com.talvivia.android.solo.batteryapp.save.presenter.SavePresenter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class PowerSaveActivity extends BaseActivity<SavePresenter, Object> {

	@BindView(R.id.stl_tab) SoloTabLayout mTabLayout;
	@BindView(R.id.vp_content) ViewPager mViewPage;
	@BindView(R.id.common_toolbar) Toolbar mToolbar;
	@Inject BatterySettings settings;
	@Inject PresenterProvider<SavePresenter> presenterProvider;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initToolbar();
		initViews();
		handleNotificationIntent();
	}

	private void handleNotificationIntent() {
		// A missing extra reads as -1, which falls to the default case and logs nothing.
		int clickType = getIntent().getIntExtra("Notification_to_PowerSaveActivity_Channel", -1);
		switch (clickType) {
			// Value 1 logs a notification-click event.
			case 1: {
				String eventTag = ResourceUtils.getString(R.string.notification_click);
				HashMap<String, Object> param = new HashMap<>();
				param.put(ResourceUtils.getString(R.string.notification_name), ResourceUtils.getString(R.string.low_power_notice_40_percent));
				AnalyticsTracker.getInstance().logEvent(eventTag, param);
				break;
			}

			// Value 2 logs a click-behavior event whose source is the save-power-mode screen.
			case 2: {
				String eventTag = ResourceUtils.getString(R.string.click_behavior);
				HashMap<String, Object> param = new HashMap<>();
				param.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.save_power_model));
				AnalyticsTracker.getInstance().logEvent(eventTag, param);
				break;
			}

			default:
				break;
		}
	}

	private void initViews() {
		// The value is only compared against 20 below.
		int currentCapacity = BatteryStatisticsService.getBatteryInfo().getLevelOrMax();
		// The status bar and toolbar get the low-battery style only when the reported capacity is 20 or
		// below.
		if (currentCapacity <= 20) {
			StatusBarUtils.applyLowBatteryStyle(this);
			StatusBarUtils.applyLowBatteryStyle(this, mToolbar);
		}
		// Fragment order must match the tab title order below: index 0 is the mode list and index
		// 1 is time switching.
		ArrayList<Fragment> fragmentList = new ArrayList<>();
		fragmentList.add(new ModeSettingFragment());
		fragmentList.add(new TimeSwitchFragment());
		mViewPage.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragmentList));
		ArrayList<String> tabList = new ArrayList<>();
		tabList.add(getString(R.string.power_save_item_mode_setting_title));
		tabList.add(getString(R.string.power_save_smart_switch_tap));
		mTabLayout.setTabs(tabList);
		// Tabs are set before binding the pager.
		mTabLayout.bindViewPager(mViewPage);
	}

	@Override protected void onStart() {
		super.onStart();
	}

	@Override protected PresenterProvider<SavePresenter> getPresenter() {
		return presenterProvider;
	}

	@Override protected int getLayoutId() {
		return R.layout.activity_power_save;
	}

	@Override protected void inject(AppComponent appComponent) {
		PowerSaveComponentImpl.builder().setAppComponent(appComponent).setModule(new PowerSaveModule()).build().inject(this);
	}

	private void initToolbar() {
		// With no toolbar, any existing action bar still gets the up button.
		if (mToolbar != null) {
			setSupportActionBar(mToolbar);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}
}
