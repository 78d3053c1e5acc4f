/*
 * Binds a PowerInfoActivity's toolbar, tab layout and view pager from a source view at
 * construction. unbind later clears those fields and the held target.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.widget.SoloTabLayout;

public class PowerInfoActivity_ViewBinding implements Unbinder {
  private PowerInfoActivity target;

  public PowerInfoActivity_ViewBinding(PowerInfoActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, and the string names the field in that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mTabLayout'", SoloTabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PowerInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPage = null;
  }
}
