/*
 * Binds ShuffleActivity's mLoadingView at construction and clears it on unbind. A missing or
 * mistyped shuffle_loading_view makes the constructor throw.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.main.widget.shuffle.CircleLoadingView;

public class ShuffleActivity_ViewBinding implements Unbinder {
  private ShuffleActivity target;

  public ShuffleActivity_ViewBinding(ShuffleActivity target, View source) {
    this.target = target;

    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.shuffle_loading_view, "field 'mLoadingView'", CircleLoadingView.class);
  }

  @Override
  public void unbind() {
    ShuffleActivity target = this.target;
    // Blocks a second unbind, since the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
  }
}
