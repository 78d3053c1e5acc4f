/*
 * Binds one ranked app row: setItem fills the name, icon, power bar and percentage text from the
 * item's usage record and makes the row clickable only for running apps. A click then opens the
 * system app-details screen for that package.
 */
package com.talvivia.android.solo.batteryapp.ranking.holder;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.ranking.RankingItem;

import java.util.Locale;

public class RankingHolder extends BaseViewHolder<IntValueHolder> implements View.OnClickListener {

  @BindView(R.id.force_stop) ImageView mStopApp;
  @BindView(R.id.power_protect_progressbar) ProgressBar mProgressBar;
  @BindView(R.id.power_protect_app_name) TextView mAppName;
  @BindView(R.id.power_protect_progress) TextView mPowerProgress;
  @BindView(R.id.power_protect_imageview) ImageView mPowerImageView;

  public RankingHolder(View itemView) {
    super(itemView);
  }

  @Override public void setItem(IntValueHolder item) {
    super.setItem(item);
    // The item must be a RankingItem; any other IntValueHolder makes this cast throw.
    final AppUseage appUseage = ((RankingItem)item).getAppUsage();
    PackageManager packageManager = itemView.getContext().getPackageManager();

    // The bar gets the percentage truncated toward zero, so 12.78 gives a bar at 12 while the text
    // reads "12.8%". Locale.ENGLISH keeps that decimal point a dot on every device.
    mProgressBar.setProgress((int) appUseage.percentage);
    mAppName.setText(AppUtils.getAppName(appUseage.getPackageName()));
    mPowerProgress.setText(String.format(Locale.ENGLISH, "%.1f", appUseage.percentage) + "%");
    mPowerImageView.setImageDrawable(AppUtils.getAppIcon(packageManager, appUseage.getPackageName()));

    // For stopped apps the listener is set to null rather than left alone, so a holder that is
    // bound again drops the handler from an earlier running item.
    if (appUseage.isRunning) {
      itemView.setOnClickListener(this);
      mStopApp.setImageResource(R.mipmap.icon_app_start_status);
    } else {
      itemView.setOnClickListener(null);
      mStopApp.setImageResource(R.mipmap.icon_app_stop_status);
    }
  }

  @Override
  public void onClick(View v) {
    if (item != null) {
      RankingItem rankingItem = (RankingItem)item;
      Intent intent = new Intent();
      intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      // Builds a URI like package:com.example.app, which names the app whose details screen opens.
      Uri uri = Uri.fromParts("package", rankingItem.getAppUsage().getPackageName(), null);
      intent.setData(uri);
      itemView.getContext().startActivity(intent);
    }
  }
}
