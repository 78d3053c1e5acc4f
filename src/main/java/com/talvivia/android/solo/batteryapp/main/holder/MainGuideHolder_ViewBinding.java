/*
 * Assigns the four view fields of MainGuideHolder from its layout with ButterKnife and sets them
 * back to null in unbind. This binding attaches no click listeners.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class MainGuideHolder_ViewBinding implements Unbinder {
  private MainGuideHolder target;

  public MainGuideHolder_ViewBinding(MainGuideHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or if the view is not of the
    // requested class.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.main_guide_iv, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.main_guide_title, "field 'mTitle'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.main_guide_des, "field 'mDes'", TextView.class);
    target.mAction = Utils.findRequiredViewAsType(source, R.id.main_guide_action, "field 'mAction'", TextView.class);
  }

  @Override
  public void unbind() {
    MainGuideHolder target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mDes = null;
    target.mAction = null;
  }
}
