/*
 * Looks up the editor's toolbar, name field, list and delete icon in the source view and stores
 * them on the activity. It then attaches debounced click listeners that forward to the activity's
 * onClickDelete, finishPage and saveMode. The three clicked views are kept here so unbind can
 * strip their listeners later. unbind works only once: after the first call the target is null,
 * and a second call throws.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

/**
 * Binds the custom mode editor's views and click handlers, and detaches them in unbind.
 */
public class CustomSaveModeActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a null here means the bindings are
   * already cleared.
   */
  private CustomSaveModeActivity target;

  /**
   * The cancel and save views have no field on the activity, so these three references are the
   * only way unbind can reach the listeners it must remove.
   */
  private View deleteView;
  private View cancelView;
  private View saveView;

  public CustomSaveModeActivity_ViewBinding(final CustomSaveModeActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'",
        Toolbar.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.et_mode_name, "field 'mNameView'",
        EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_test, "field 'mRecyclerView'",
        RecyclerView.class);
    // The delete icon is both a field and a click target, so it is found once, cast separately and
    // described by both roles.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDeleteIcon' and method 'onClickDelete'");
    target.mDeleteIcon = Utils.castView(view, R.id.iv_delete, "field 'mDeleteIcon'", ImageView.class);
    deleteView = view;
    // DebouncingOnClickListener passes a click to doClick but drops rapid repeat clicks, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelete(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'finishPage'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishPage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'saveMode'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveMode(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomSaveModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a throw partway through still leaves the binder
    // marked as unbound.
    this.target = null;

    target.mToolbar = null;
    target.mNameView = null;
    target.mRecyclerView = null;
    target.mDeleteIcon = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it.
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
