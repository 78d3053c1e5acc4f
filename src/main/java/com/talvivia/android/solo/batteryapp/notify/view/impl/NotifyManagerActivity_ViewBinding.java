/*
 * Connects NotifyManagerActivity's bound fields and click handlers to a view tree and undoes it in
 * unbind. The constructor looks up each view by id, failing when one is missing or of the wrong
 * type, and routes the two button clicks through debouncing listeners to cleanAll and
 * openSettings.
 */
package com.talvivia.android.solo.batteryapp.notify.view.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class NotifyManagerActivity_ViewBinding implements Unbinder {
  private NotifyManagerActivity target;

  /**
   * The buttons are kept so unbind can remove their listeners.
   */
  private View viewClean;

  private View viewSettings;

  public NotifyManagerActivity_ViewBinding(final NotifyManagerActivity target, View source) {
    this.target = target;

    View view;
    target.countText = Utils.findRequiredViewAsType(source, R.id.notify_manager_count_tv, "field 'countText'", TextView.class);
    target.recentLayout = Utils.findRequiredViewAsType(source, R.id.notify_manager_recent_layout, "field 'recentLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.notify_manager_list, "field 'listView'", ListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.notify_manager_empty_tv, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.notify_manager_clean_btn, "method 'cleanAll'");
    viewClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.notify_manager_settings_btn, "method 'openSettings'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettings();
      }
    });
  }

  @Override
  public void unbind() {
    NotifyManagerActivity target = this.target;
    // unbind works once: after it target is null, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target and the four view fields drops the activity's references to the old
    // views.
    this.target = null;

    target.countText = null;
    target.recentLayout = null;
    target.listView = null;
    target.emptyView = null;

    // Removing the listeners stops a late click from calling into the unbound activity.
    viewClean.setOnClickListener(null);
    viewClean = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
  }
}
