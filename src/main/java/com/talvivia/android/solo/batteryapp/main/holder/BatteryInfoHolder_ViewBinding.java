/*
 * Connects a BatteryInfoHolder to its layout with ButterKnife. The constructor looks up the two
 * text views and the clickable row, and unbind releases them again. Each lookup throws if the id
 * is missing from the source view or if the view has the wrong class.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class BatteryInfoHolder_ViewBinding implements Unbinder {
  private BatteryInfoHolder target;

  private View itemClickView;

  public BatteryInfoHolder_ViewBinding(final BatteryInfoHolder target, View source) {
    this.target = target;

    View view;
    target.mTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTemperature'", TextView.class);
    target.mCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'mCapacity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_view, "method 'goBatteryInfoPage'");
    itemClickView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap does not call goBatteryInfoPage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBatteryInfoPage();
      }
    });
  }

  @Override
  public void unbind() {
    BatteryInfoHolder target = this.target;
    // A second call throws because the first call set target to null, so unbind must run only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTemperature = null;
    target.mCapacity = null;

    // Removing the listener drops the captured holder reference from the row view.
    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
