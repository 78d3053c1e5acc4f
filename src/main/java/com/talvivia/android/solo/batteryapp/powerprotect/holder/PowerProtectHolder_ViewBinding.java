/*
 * Finds the five row views by id in the item view, checks their types and stores them in
 * PowerProtectHolder's fields; unbind nulls those fields and drops the holder. setItem uses all
 * five, so this binding has to be done before the first setItem and the holder must not be bound
 * again after unbind.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class PowerProtectHolder_ViewBinding implements Unbinder
{
  private PowerProtectHolder target;

  public PowerProtectHolder_ViewBinding(PowerProtectHolder target, View view) {
    this.target = target;
    // Each lookup throws when the id is missing or the view has another type, so a layout lacking
    // any of the five fails here rather than at first bind.
    target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.power_protect_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mCheckBox = Utils.findRequiredViewAsType(view, R.id.power_protect_checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mAppName = Utils.findRequiredViewAsType(view, R.id.power_protect_app_name, "field 'mAppName'", TextView.class);
    target.mPowerProgress = Utils.findRequiredViewAsType(view, R.id.power_protect_progress, "field 'mPowerProgress'", TextView.class);
    target.mPowerImageView = Utils.findRequiredViewAsType(view, R.id.power_protect_imageview, "field 'mPowerImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PowerProtectHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check and throws
    // instead of repeating the work.
    this.target = null;
    target.mProgressBar = null;
    target.mCheckBox = null;
    target.mAppName = null;
    target.mPowerProgress = null;
    target.mPowerImageView = null;
  }
}
