/*
 * Connects FunctionHolder's four view fields to views in source and routes action clicks to
 * startFunction. unbind reverses this and throws if called a second time.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class FunctionHolder_ViewBinding implements Unbinder {
  private FunctionHolder target;

  private View actionView;

  public FunctionHolder_ViewBinding(final FunctionHolder target, View source) {
    this.target = target;

    View view;
    // These lookups throw when an id is absent or the view has the wrong type, so the layout must
    // provide title, des, action and contianer.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    // The action view is found once, cast for the field, and also kept in actionView so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'startFunction'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", TextView.class);
    actionView = view;
    // The debouncing listener drops a rapid repeat tap, so one burst of taps launches the function
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startFunction();
      }
    });
    target.mContianer = Utils.findRequiredViewAsType(source, R.id.contianer, "field 'mContianer'", PercentRelativeLayout.class);
  }

  @Override
  public void unbind() {
    FunctionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.des = null;
    target.action = null;
    target.mContianer = null;

    // Detaching the listener means a later click on the view no longer calls into the holder whose
    // fields were just cleared.
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
