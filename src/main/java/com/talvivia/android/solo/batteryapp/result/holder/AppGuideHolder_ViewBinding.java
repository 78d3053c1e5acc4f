/*
 * Wires AppGuideHolder's view fields to the views found in source and routes clicks on the action
 * view to download. unbind undoes both. The holder's fields stay null until this constructor has
 * run, and unbind may run only once.
 */
package com.talvivia.android.solo.batteryapp.result.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class AppGuideHolder_ViewBinding implements Unbinder {
  private AppGuideHolder target;

  private View actionView;

  public AppGuideHolder_ViewBinding(final AppGuideHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with the id or the view is of another type, so the
    // layout must contain all five views.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // action is both a field and a click target, so it is looked up once, cast, and kept in
    // actionView for unbind.
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'download'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", TextView.class);
    actionView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.download();
      }
    });
  }

  @Override
  public void unbind() {
    AppGuideHolder target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.des = null;
    target.image = null;
    target.action = null;

    actionView.setOnClickListener(null);
    actionView = null;
  }
}
