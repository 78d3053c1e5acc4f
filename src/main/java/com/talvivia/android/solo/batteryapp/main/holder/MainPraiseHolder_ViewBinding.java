/*
 * Attaches debouncing click listeners to the cancel and ok views of a MainPraiseHolder and removes
 * them in unbind. The holder has no bound view fields, so unbind only detaches the two listeners
 * and drops the view references.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class MainPraiseHolder_ViewBinding implements Unbinder {
  private MainPraiseHolder target;

  private View cancelView;

  private View okView;

  public MainPraiseHolder_ViewBinding(final MainPraiseHolder target, View source) {
    this.target = target;

    View view;
    // Throws if iv_cancel is missing from the source view; iv_ok is checked the same way below.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ok, "method 'ok'");
    okView = view;
    // Both listeners capture the constructor's target, so only removing them in unbind stops
    // further ok() and cancel() calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
