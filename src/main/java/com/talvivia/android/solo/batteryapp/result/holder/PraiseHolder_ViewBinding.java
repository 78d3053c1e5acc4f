/*
 * Binds PraiseHolder's star layout and routes clicks on the action view to praise. unbind clears
 * the field and the listener, and it may run only once.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.result.widget.StarsLayout;

public class PraiseHolder_ViewBinding implements Unbinder {
  private PraiseHolder target;

  private View actionView;

  public PraiseHolder_ViewBinding(final PraiseHolder target, View source) {
    this.target = target;

    View view;
    target.mStarsLayout = Utils.findRequiredViewAsType(source, R.id.star_layout, "field 'mStarsLayout'", StarsLayout.class);
    // The holder has no field for the action view, so it is found only to attach the listener and
    // is kept in actionView for unbind.
    view = Utils.findRequiredView(source, R.id.action, "method 'praise'");
    actionView = view;
    // The debouncing listener drops a rapid second tap, so one burst of taps triggers praise once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.praise();
      }
    });
  }

  @Override
  public void unbind() {
    PraiseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStarsLayout = null;

    actionView.setOnClickListener(null);
    actionView = null;
  }
}
