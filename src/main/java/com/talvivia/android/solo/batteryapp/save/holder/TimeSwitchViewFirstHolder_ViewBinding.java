/*
 * Binds a TimeSwitchViewFirstHolder in two steps. The parent binding first fills the fields
 * declared in TimeSwitchViewHolder, including mArrow. This class then fills the subclass's own
 * fields from the same ids, plus tv_des. unbind clears the subclass fields first and then hands
 * over to the parent's unbind.
 */
package com.talvivia.android.solo.batteryapp.save.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class TimeSwitchViewFirstHolder_ViewBinding extends TimeSwitchViewHolder_ViewBinding {
  private TimeSwitchViewFirstHolder target;

  public TimeSwitchViewFirstHolder_ViewBinding(TimeSwitchViewFirstHolder target, View source) {
    super(target, source);

    // Kept as its own field because the parent binding's target is private to that class.
    this.target = target;

    target.mModeFlag = Utils.findRequiredViewAsType(source, R.id.iv_mode_flag, "field 'mModeFlag'", ImageView.class);
    target.mTimeDuration = Utils.findRequiredViewAsType(source, R.id.tv_time_duration, "field 'mTimeDuration'", TextView.class);
    target.mModeName = Utils.findRequiredViewAsType(source, R.id.tv_item_mode, "field 'mModeName'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mDes'", TextView.class);
  }

  @Override public void unbind() {
    TimeSwitchViewFirstHolder target = this.target;
    // Unbinding twice throws here, before the parent's check is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModeFlag = null;
    target.mTimeDuration = null;
    target.mModeName = null;
    target.mDes = null;

    // Called last, so the parent's fields are cleared after the subclass's and the parent runs its
    // own double-unbind check.
    super.unbind();
  }
}
