/*
 * Connects NotifySettingsActivity's annotated fields and click methods to its layout. The
 * constructor looks up each required view by id, stores it in the activity's field and hooks the
 * two buttons to openAccessSettings and openManager; a missing id fails at once. unbind reverses
 * all of this, and only once.
 */
package com.talvivia.android.solo.batteryapp.notify.view.impl;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class NotifySettingsActivity_ViewBinding implements Unbinder {
  private NotifySettingsActivity target;

  private View viewAccess;

  private View viewManager;

  public NotifySettingsActivity_ViewBinding(final NotifySettingsActivity target, View source) {
    this.target = target;

    View view;
    target.cleanerSwitch = Utils.findRequiredViewAsType(source, R.id.notify_settings_switch, "field 'cleanerSwitch'", SwitchCompat.class);
    target.accessText = Utils.findRequiredViewAsType(source, R.id.notify_settings_access_tv, "field 'accessText'", TextView.class);
    // The access button is both a field and a click target, so it is also kept in viewAccess for
    // unbind to clear its listener.
    view = Utils.findRequiredView(source, R.id.notify_settings_access_btn, "field 'accessButton' and method 'openAccessSettings'");
    target.accessButton = view;
    viewAccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAccessSettings();
      }
    });
    target.appListView = Utils.findRequiredViewAsType(source, R.id.notify_settings_app_list, "field 'appListView'", ListView.class);
    // The manager button has no field; it is kept only so its click listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.notify_settings_manager_btn, "method 'openManager'");
    viewManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openManager();
      }
    });
  }

  @Override
  public void unbind() {
    NotifySettingsActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cleanerSwitch = null;
    target.accessText = null;
    target.accessButton = null;
    target.appListView = null;

    // Listeners are cleared so the views no longer reach the activity.
    viewAccess.setOnClickListener(null);
    viewAccess = null;
    viewManager.setOnClickListener(null);
    viewManager = null;
  }
}
