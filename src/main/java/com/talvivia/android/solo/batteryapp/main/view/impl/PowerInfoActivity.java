/*
 * Shows battery information as two tabs in a ViewPager: available time and battery status. When
 * the battery level is 20 or lower, a low-battery style is applied to the status bar and toolbar.
 * The start tab comes from the intent's "OPEN_PAGE_KEY" extra, both on first creation and when a
 * new intent reaches an existing instance. The tab layout is bound to the pager so swipes and tab
 * taps stay in step.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.utils.StatusBarUtils;
import com.talvivia.android.solo.batteryapp.common.widget.SoloTabLayout;
import com.talvivia.android.solo.batteryapp.main.presenter.PowerInfoPresenter;
import com.talvivia.android.solo.batteryapp.main.injection.PowerInfoComponentImpl;
import com.talvivia.android.solo.batteryapp.main.injection.PowerInfoModule;
import com.talvivia.android.solo.batteryapp.save.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class PowerInfoActivity extends BaseActivity<PowerInfoPresenter, Object> {

    @Inject
    PresenterProvider<PowerInfoPresenter> presenter;

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.vp_content)
    ViewPager mViewPage;

    @BindView(R.id.stl_tab)
    SoloTabLayout mTabLayout;

    @Override
    protected PresenterProvider<PowerInfoPresenter> getPresenter() {
        return presenter;
    }

    private void initToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are set up before showOpenPage, because showOpenPage reads the pager's adapter,
        // which initViews installs.
        super.onCreate(savedInstanceState);
        initViews();
        initToolbar();
        showOpenPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent for an existing instance re-selects the tab without rebuilding the pager.
        showOpenPage(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_power_info;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        PowerInfoComponentImpl.builder().setAppComponent(appComponent).setModule(new PowerInfoModule()).build().inject(this);
    }

    private void initViews() {
        // The comparison is inclusive: a level of 20 gets the low-battery style and 21 does not.
        // The style is applied to both the window and the toolbar.
        if (BatteryStatisticsService.getBatteryInfo().getLevelOrMax() <= 20) {
            StatusBarUtils.applyLowBatteryStyle(this);
            StatusBarUtils.applyLowBatteryStyle(this, mToolbar);
        }
        // Fragment order must match the title order below: index 0 is available time and index 1
        // is battery status.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AvailableTimeFragment());
        fragmentList.add(new BatteryStatusFragment());
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(
                getSupportFragmentManager(), fragmentList
        );
        mViewPage.setAdapter(fragmentListPagerAdapter);
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.battery_titles_available_time));
        titles.add(getString(R.string.battery_titles_battery_status));
        mTabLayout.setTabs(titles);
        // Binding happens after the adapter and tab titles are set, so both sides have the same
        // two pages.
        mTabLayout.bindViewPager(mViewPage);
    }

    public void showOpenPage(Intent intent) {
        // Does nothing while the tab layout is unbound.
        if (mTabLayout != null) {
            // A missing extra defaults to page 0, the available-time tab.
            int openPage = intent.getIntExtra("OPEN_PAGE_KEY", 0);
            // Skips indexes past the last page: with two pages, 0 and 1 are selected and 2 is
            // ignored.
            if ((mViewPage.getAdapter().getCount() - 1) >= openPage) {
                mTabLayout.setCurrentItem(openPage);
            }
        }
    }

}
