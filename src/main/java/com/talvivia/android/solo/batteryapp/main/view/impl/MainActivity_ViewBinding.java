/*
 * Connects MainActivity's views from a source view tree. Eleven fields are filled by required-id
 * lookups, and seven views get debounced click listeners that forward to the activity's handler
 * methods. The shuffle button and the app bar are both stored on the activity and clickable. The
 * other five clickable views are held only by this binder. unbind nulls every activity field and
 * detaches every listener; a second unbind throws.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including views the
   * activity never stores itself.
   */
  private View viewShuffle;

  private View viewAppBar;

  private View viewChargingStation;

  private View viewDeepSavePower;

  private View viewChargeInfo;

  private View viewSaveMode;

  private View viewPowerRanking;

  /**
   * target is final so the anonymous listeners can call it. Each required lookup fails with its
   * description string if the id is missing from the source tree.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view in turn.
    View view;
    target.mMainRootView = Utils.findRequiredViewAsType(source, R.id.main_root_view, "field 'mMainRootView'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppNameIv = Utils.findRequiredView(source, R.id.app_name_iv, "field 'mAppNameIv'");
    // The description names both the field and the handler, so a missing-view error points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.iv_shuffle, "field 'mShuffle' and method 'onClickShuffle'");
    target.mShuffle = view;
    viewShuffle = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive before the first one has
    // been handled, so onClickShuffle is not called twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShuffle();
      }
    });
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.main_drawer_navigation_view, "field 'mNavigationView'", NavigationView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.app_bar, "field 'mAppBar' and method 'manualGuide'");
    // The lookup above returns a plain View kept for the listener, so the field needs a checked
    // cast to AppBarLayout. A click on the app bar runs manualGuide.
    target.mAppBar = Utils.castView(view, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    viewAppBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manualGuide();
      }
    });
    target.mForeGround = Utils.findRequiredView(source, R.id.foreground, "field 'mForeGround'");
    target.mInitializeView = Utils.findRequiredViewAsType(source, R.id.initialize_view, "field 'mInitializeView'", FrameLayout.class);
    // From here on, views are looked up only to attach handlers; none of them is assigned to an
    // activity field.
    view = Utils.findRequiredView(source, R.id.iv_charging_station, "method 'onClickStation'");
    viewChargingStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStation();
      }
    });
    view = Utils.findRequiredView(source, R.id.deep_save_power, "method 'deepSavePower'");
    viewDeepSavePower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deepSavePower();
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_info, "method 'chargeInfo'");
    viewChargeInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chargeInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_mode, "method 'saveMode'");
    viewSaveMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.power_ranking, "method 'powerRanking'");
    viewPowerRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.powerRanking();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target and clearing the field before any other work makes a repeated unbind fail
    // at the null check.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainRootView = null;
    target.mDrawerLayout = null;
    target.mRootView = null;
    target.mToolbar = null;
    target.mAppNameIv = null;
    target.mShuffle = null;
    target.mNavigationView = null;
    target.mRecyclerView = null;
    target.mAppBar = null;
    target.mForeGround = null;
    target.mInitializeView = null;

    // Removing each listener stops these views from keeping references to the activity after
    // unbinding.
    viewShuffle.setOnClickListener(null);
    viewShuffle = null;
    viewAppBar.setOnClickListener(null);
    viewAppBar = null;
    viewChargingStation.setOnClickListener(null);
    viewChargingStation = null;
    viewDeepSavePower.setOnClickListener(null);
    viewDeepSavePower = null;
    viewChargeInfo.setOnClickListener(null);
    viewChargeInfo = null;
    viewSaveMode.setOnClickListener(null);
    viewSaveMode = null;
    viewPowerRanking.setOnClickListener(null);
    viewPowerRanking = null;
  }
}
