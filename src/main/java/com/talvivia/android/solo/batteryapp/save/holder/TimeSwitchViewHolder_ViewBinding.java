/*
 * Fills the four public fields of a TimeSwitchViewHolder from a source view, checking each view's
 * type, and clears them in unbind. TimeSwitchViewFirstHolder_ViewBinding extends this class and
 * calls both its constructor and unbind, so this code also runs for that subclass.
 */
package com.talvivia.android.solo.batteryapp.save.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class TimeSwitchViewHolder_ViewBinding implements Unbinder {
  private TimeSwitchViewHolder target;

  public TimeSwitchViewHolder_ViewBinding(TimeSwitchViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type, so the layout must contain all four ids.
    target.mModeFlag = Utils.findRequiredViewAsType(source, R.id.iv_mode_flag, "field 'mModeFlag'", ImageView.class);
    target.mTimeDuration = Utils.findRequiredViewAsType(source, R.id.tv_time_duration, "field 'mTimeDuration'", TextView.class);
    target.mModeName = Utils.findRequiredViewAsType(source, R.id.tv_item_mode, "field 'mModeName'", TextView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mArrow'", ImageView.class);
  }

  @Override public void unbind() {
    TimeSwitchViewHolder target = this.target;
    // Guards against a second unbind; when reached from the subclass binding, the subclass fields
    // have already been cleared by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModeFlag = null;
    target.mTimeDuration = null;
    target.mModeName = null;
    target.mArrow = null;
  }
}
