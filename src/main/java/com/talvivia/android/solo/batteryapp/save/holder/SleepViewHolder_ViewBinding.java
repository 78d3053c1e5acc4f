/*
 * Looks up the two text views of a SleepViewHolder in a source view, checking each view's type,
 * and assigns them to its public fields. unbind nulls both fields so the holder no longer
 * references the row's views.
 */
package com.talvivia.android.solo.batteryapp.save.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class SleepViewHolder_ViewBinding implements Unbinder {
  private SleepViewHolder target;

  public SleepViewHolder_ViewBinding(SleepViewHolder target, View source) {
    this.target = target;

    target.mItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'mItemName'", TextView.class);
    target.mItemState = Utils.findRequiredViewAsType(source, R.id.tv_item_state, "field 'mItemState'", TextView.class);
  }

  @Override public void unbind() {
    SleepViewHolder target = this.target;
    // The first call nulls target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemName = null;
    target.mItemState = null;
  }
}
