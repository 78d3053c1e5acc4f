/*
 * Looks up the two text views of an EditViewHolder in a source view, checking each view's type,
 * and stores them in the holder's public fields. unbind later nulls those fields so the holder
 * stops referencing the row's views.
 */
package com.talvivia.android.solo.batteryapp.save.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class EditViewHolder_ViewBinding implements Unbinder {
  private EditViewHolder target;

  public EditViewHolder_ViewBinding(EditViewHolder target, View source) {
    this.target = target;

    target.mItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'mItemName'", TextView.class);
    target.mItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_state, "field 'mItemContent'", TextView.class);
  }

  @Override public void unbind() {
    EditViewHolder target = this.target;
    // The first unbind call nulls target, so any second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemName = null;
    target.mItemContent = null;
  }
}
