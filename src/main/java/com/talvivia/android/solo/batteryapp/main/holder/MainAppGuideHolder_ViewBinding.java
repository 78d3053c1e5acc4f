/*
 * Assigns the five view fields of MainAppGuideHolder from its layout with ButterKnife and sets
 * them back to null in unbind. No click listener is attached here, because the holder registers
 * itself on the item view in its own constructor.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class MainAppGuideHolder_ViewBinding implements Unbinder {
  private MainAppGuideHolder target;

  public MainAppGuideHolder_ViewBinding(MainAppGuideHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or if the view is not of the
    // requested class.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.main_guide_iv, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.main_guide_title, "field 'mTitle'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.main_guide_des, "field 'mDes'", TextView.class);
    target.mAction = Utils.findRequiredViewAsType(source, R.id.main_guide_action, "field 'mAction'", TextView.class);
    target.mAppUninstall = Utils.findRequiredViewAsType(source, R.id.app_uninstall, "field 'mAppUninstall'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainAppGuideHolder target = this.target;
    // A repeated call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mDes = null;
    target.mAction = null;
    target.mAppUninstall = null;
  }
}
