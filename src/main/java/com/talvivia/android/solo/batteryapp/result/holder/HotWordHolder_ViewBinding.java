/*
 * Binds HotWordHolder's RecyclerView field to rv_hot_word_list in source and clears it on unbind.
 * No click is wired here because list taps arrive through the adapter's item listener.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class HotWordHolder_ViewBinding implements Unbinder {
  private HotWordHolder target;

  public HotWordHolder_ViewBinding(HotWordHolder target, View source) {
    this.target = target;

    target.mHotWordList = Utils.findRequiredViewAsType(source, R.id.rv_hot_word_list, "field 'mHotWordList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotWordHolder target = this.target;
    // A second unbind throws rather than clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotWordList = null;
  }
}
