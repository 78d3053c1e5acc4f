/*
 * Wires the about screen's views into AboutActivity. The constructor finds the toolbar and the
 * version text by id and attaches click listeners that call goFacebook and goPrivacyPolicy. The
 * two clickable views are kept in fields so that unbind can remove their listeners and clear
 * everything again.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewFacebook;

  private View viewPrivacyPolicy;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this fail with a message naming the field, so
    // the layout must contain every id used here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mVersionName = Utils.findRequiredViewAsType(source, R.id.solo_battery_version_name, "field 'mVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_facebook, "method 'goFacebook'");
    viewFacebook = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call the
    // target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_privacy_policy, "method 'goPrivacyPolicy'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPrivacyPolicy();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mVersionName = null;

    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
