/*
 * Binds PhoneSavePowerActivity's toolbar and attaches debounced click listeners to three close
 * buttons, each forwarding the clicked view to the activity's onClick. unbind clears the toolbar
 * field and removes all three listeners, and it works only once.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class PhoneSavePowerActivity_ViewBinding implements Unbinder {
  private PhoneSavePowerActivity target;

  private View viewCloseNotification;

  private View viewCloseStaticWallpaper;

  private View viewCloseWifi;

  /**
   * Each lookup throws with its description if the id is missing. All three listeners pass p0, the
   * clicked view, so onClick can switch on its id.
   */
  public PhoneSavePowerActivity_ViewBinding(final PhoneSavePowerActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_close_notification, "method 'onClick'");
    viewCloseNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_static_wallpaper, "method 'onClick'");
    viewCloseStaticWallpaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_wifi, "method 'onClick'");
    viewCloseWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken and cleared first, so a second unbind hits the null check and throws.
    PhoneSavePowerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Listeners are detached so the views stop referring to the activity.
    viewCloseNotification.setOnClickListener(null);
    viewCloseNotification = null;
    viewCloseStaticWallpaper.setOnClickListener(null);
    viewCloseStaticWallpaper = null;
    viewCloseWifi.setOnClickListener(null);
    viewCloseWifi = null;
  }
}
