/*
 * Connects a BatteryTimeHolder to its layout with ButterKnife. The constructor assigns the root
 * view and three text views and attaches the row click listener. unbind clears all of them and
 * detaches that listener. Each lookup throws if the id is missing from the source view or if a
 * typed view has the wrong class.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class BatteryTimeHolder_ViewBinding implements Unbinder {
  private BatteryTimeHolder target;

  private View itemClickView;

  public BatteryTimeHolder_ViewBinding(final BatteryTimeHolder target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'mCallTime'", TextView.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'mVideo'", TextView.class);
    target.mInternet = Utils.findRequiredViewAsType(source, R.id.tv_internet, "field 'mInternet'", TextView.class);
    // The row click is looked up by id only, because no field holds this view.
    view = Utils.findRequiredView(source, R.id.item_view, "method 'goBatteryTimePage'");
    itemClickView = view;
    // The listener captures the constructor's target and ignores further clicks until the current
    // one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBatteryTimePage();
      }
    });
  }

  @Override
  public void unbind() {
    BatteryTimeHolder target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mCallTime = null;
    target.mVideo = null;
    target.mInternet = null;

    // Removing the listener drops the row view's reference to the holder.
    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
