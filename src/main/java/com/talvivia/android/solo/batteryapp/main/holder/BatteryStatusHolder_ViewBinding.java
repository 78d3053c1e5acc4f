/*
 * Connects a BatteryStatusHolder to its layout with ButterKnife. The constructor assigns the six
 * view fields and attaches a click listener to the optimize view. unbind clears those fields and
 * detaches the listener. Each lookup throws if its id is missing from the source view or, for
 * typed fields, if the view has the wrong class.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class BatteryStatusHolder_ViewBinding implements Unbinder {
  private BatteryStatusHolder target;

  private View optimizeView;

  public BatteryStatusHolder_ViewBinding(final BatteryStatusHolder target, View source) {
    this.target = target;

    View view;
    target.mBatteryPercentIv = Utils.findRequiredViewAsType(source, R.id.battery_percent, "field 'mBatteryPercentIv'", ImageView.class);
    target.mChargeWaveView = Utils.findRequiredViewAsType(source, R.id.charge_wave_view, "field 'mChargeWaveView'", ImageView.class);
    target.mBatteryPercentTv = Utils.findRequiredViewAsType(source, R.id.battery_percent_tv, "field 'mBatteryPercentTv'", TextView.class);
    // mBatteryBg is declared as a plain View, so no type check is made.
    target.mBatteryBg = Utils.findRequiredView(source, R.id.battery_percent_bg, "field 'mBatteryBg'");
    target.mTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'mTimeLeft'", TextView.class);
    // The optimize view is both the mOptimize field and the click target, so it is found once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.optimize, "field 'mOptimize' and method 'optimize'");
    target.mOptimize = Utils.castView(view, R.id.optimize, "field 'mOptimize'", TextView.class);
    optimizeView = view;
    // The anonymous listener captures the constructor's target, so only removing it in unbind
    // stops further optimize() calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optimize();
      }
    });
  }

  @Override
  public void unbind() {
    BatteryStatusHolder target = this.target;
    // A repeated call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBatteryPercentIv = null;
    target.mChargeWaveView = null;
    target.mBatteryPercentTv = null;
    target.mBatteryBg = null;
    target.mTimeLeft = null;
    target.mOptimize = null;

    // Detaching the listener releases the captured holder from the optimize view.
    optimizeView.setOnClickListener(null);
    optimizeView = null;
  }
}
