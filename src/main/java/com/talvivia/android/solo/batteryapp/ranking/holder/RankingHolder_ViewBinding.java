/*
 * Connects RankingHolder's five view fields to views found by id in the row and later clears them.
 * It must be constructed before setItem reads those fields, and unbind may run only once.
 */
package com.talvivia.android.solo.batteryapp.ranking.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class RankingHolder_ViewBinding implements Unbinder {

  private RankingHolder target;

  public RankingHolder_ViewBinding(RankingHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name goes into that error message.
    target.mProgressBar =
        Utils.findRequiredViewAsType(source, R.id.power_protect_progressbar, "field 'mProgressBar'",
            ProgressBar.class);
    target.mAppName =
        Utils.findRequiredViewAsType(source, R.id.power_protect_app_name, "field 'mAppName'",
            TextView.class);
    target.mPowerProgress =
        Utils.findRequiredViewAsType(source, R.id.power_protect_progress, "field 'mPowerProgress'",
            TextView.class);
    target.mPowerImageView =
        Utils.findRequiredViewAsType(source, R.id.power_protect_imageview, "field 'mPowerImageView'",
            ImageView.class);
    target.mStopApp =
        Utils.findRequiredViewAsType(source, R.id.force_stop, "field 'mStopApp'", ImageView.class);
  }

  @Override
  public void unbind() {
    RankingHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any second unbind hit the check above and throw.
    this.target = null;

    target.mProgressBar = null;
    target.mAppName = null;
    target.mPowerProgress = null;
    target.mPowerImageView = null;
    target.mStopApp = null;
  }
}
