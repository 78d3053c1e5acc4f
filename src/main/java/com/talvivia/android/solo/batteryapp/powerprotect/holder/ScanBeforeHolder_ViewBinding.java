/*
 * Sets ScanBeforeHolder's value text and root view from the item view; the holder's constructor
 * reads mRootView right after super, so these fields have to be set by then, and unbind clears
 * them once.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class ScanBeforeHolder_ViewBinding implements Unbinder
{
  private ScanBeforeHolder target;

  public ScanBeforeHolder_ViewBinding(ScanBeforeHolder target, View view) {
    this.target = target;
    // Throws when scan_value is missing or is not a TextView.
    target.mScanValue = Utils.findRequiredViewAsType(view, R.id.scan_value, "field 'mScanValue'", TextView.class);
    target.mRootView = Utils.findRequiredView(view, R.id.root_view, "field 'mRootView'");
  }

  @Override
  public void unbind() {
    ScanBeforeHolder target = this.target;
    // A second unbind throws, as target was already nulled.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mScanValue = null;
    target.mRootView = null;
  }
}
