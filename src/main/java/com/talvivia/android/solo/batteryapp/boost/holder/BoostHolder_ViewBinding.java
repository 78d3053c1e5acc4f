/*
 * Binds the holder's icon view from the row layout on construction and clears it on unbind.
 */
package com.talvivia.android.solo.batteryapp.boost.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class BoostHolder_ViewBinding implements Unbinder {
  private BoostHolder holder;

  public BoostHolder_ViewBinding(BoostHolder holder, View source) {
    this.holder = holder;
    // Fails with an exception naming mAppIcon if the layout lacks that view.
    holder.mAppIcon = Utils.findRequiredViewAsType(source, R.id.boost_app_icon, "field 'mAppIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BoostHolder holder = this.holder;
    // A second unbind throws, since the first clears the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.mAppIcon = null;
  }
}
