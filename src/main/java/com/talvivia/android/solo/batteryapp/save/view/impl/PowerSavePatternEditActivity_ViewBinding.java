/*
 * Looks up the recycler view, toolbar, delete icon and edit button group under the root view and
 * stores them in PowerSavePatternEditActivity's fields. It then attaches debouncing click
 * listeners that call onClickDelete, finishPage and saveMode. unbind clears those fields, removes
 * the three listeners, and may run only once.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class PowerSavePatternEditActivity_ViewBinding implements Unbinder {
  private PowerSavePatternEditActivity target;

  /**
   * These are the views that carry listeners, kept so unbind can remove them.
   */
  private View deleteView;
  private View cancelView;
  private View saveView;

  public PowerSavePatternEditActivity_ViewBinding(final PowerSavePatternEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_test, "field 'recyclerView'",
        RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'",
        Toolbar.class);
    // The delete icon is both a field and a click target, so it is found once, then cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDeleteIcon' and method 'onClickDelete'");
    target.mDeleteIcon = Utils.castView(view, R.id.iv_delete, "field 'mDeleteIcon'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelete(v);
      }
    });
    target.mEditResultButttonGroup = Utils.findRequiredViewAsType(source, R.id.ll_edit_result,
        "field 'mEditResultButttonGroup'", LinearLayout.class);
    // Cancel and save are only click targets, so they are found but not stored in the activity.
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
    PowerSavePatternEditActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than clear again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mToolbar = null;
    target.mDeleteIcon = null;
    target.mEditResultButttonGroup = null;

    // Removing the listeners drops the activity reference that the anonymous listener classes
    // captured.
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
