/*
 * Looks up the toolbar, tab layout and view pager under the given root view and stores them in the
 * matching fields of PowerSaveActivity. Utils.findRequiredViewAsType throws if an id is missing or
 * the view has another type, and it names the field in the message.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.widget.SoloTabLayout;

public class PowerSaveActivity_ViewBinding implements Unbinder {
  private PowerSaveActivity target;

  public PowerSaveActivity_ViewBinding(PowerSaveActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mTabLayout'", SoloTabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PowerSaveActivity target = this.target;
    // unbind works only once: it nulls target before clearing the fields, so a second call throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPage = null;
  }
}
