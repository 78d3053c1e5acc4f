/*
 * Shows four tasks (share, feedback, score, recommend) and a progress bar that grows with how many
 * of them have been done at least once. Injection fills presenterProvider, which getPresenter()
 * returns. After the presenter loads, afterPresenterLoaded() reads the Station and draws progress.
 * Each task click first starts its action, then adds one to that task's counter on the cached
 * Station, saves it and redraws from the in-memory copy. While the presenter or Station is still
 * null, a click starts the action but leaves the counters alone.
 */
package com.talvivia.android.solo.batteryapp.station.view.impl;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.common.utils.FeedbackUtils;
import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.Station;
import com.talvivia.android.solo.batteryapp.station.di.DaggerStationComponent;
import com.talvivia.android.solo.batteryapp.station.di.StationModule;
import com.talvivia.android.solo.batteryapp.station.presenter.StationPresenter;
import com.solo.familylibrary.familyview.FamilyActivity;

import javax.inject.Inject;

public final class StationActivity extends BaseActivity<StationPresenter, Object> {

  @Inject
  PresenterProvider<StationPresenter> presenterProvider;

  @BindView(R.id.common_toolbar)
  Toolbar mToolbar;
  @BindView(R.id.share)
  ImageView mShare;
  @BindView(R.id.feedback)
  ImageView mFeedback;
  @BindView(R.id.score)
  ImageView mScore;
  @BindView(R.id.recommend)
  ImageView mRecommend;
  @BindView(R.id.station_progress)
  ImageView mProgress;
  @BindView(R.id.station_heart)
  ImageView mHeart;
  @BindView(R.id.complete)
  TextView mComplete;

  /**
   * Null until afterPresenterLoaded(). The click handlers change and save this same instance and
   * redraw from it without reading the database again.
   */
  private Station currentStation;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupToolbar();
  }

  @Override
  protected void afterPresenterLoaded() {
    super.afterPresenterLoaded();
    assert presenter != null;
    // Reads the database on this thread through the presenter and model.
    currentStation = presenter.getStation();
    updateProgress(currentStation);
  }

  /**
   * Counts how many of the four counters are above zero, swaps each finished task's icon for its
   * after image, picks one of five progress images for 0 to 4 finished tasks, and shows the heart
   * at 4. Icons are never reset, so a later call with lower counts would not undo them. For
   * example, share 2, feedback 0, score 1 and recommend 0 give progress 2 and the third image.
   */
  private void updateProgress(Station station) {
    int progress = 0;
    if (station.getShareCount() > 0) {
      mShare.setImageResource(R.mipmap.icon_station_share_after);
      progress++;
    }

    if (station.getFeedbackCount() > 0) {
      mFeedback.setImageResource(R.mipmap.icon_station_feedback_after);
      progress++;
    }

    if (station.getScoreCount() > 0) {
      mScore.setImageResource(R.mipmap.icon_station_score_after);
      progress++;
    }

    if (station.getRecommendCount() > 0) {
      mRecommend.setImageResource(R.mipmap.icon_station_recommend_after);
      progress++;
    }

    switch (progress) {
      case 0:
        this.mProgress.setImageResource(R.mipmap.charging_station_progress_one);
        break;
      case 1:
        this.mProgress.setImageResource(R.mipmap.charging_station_progress_two);
        break;
      case 2:
        this.mProgress.setImageResource(R.mipmap.charging_station_progress_three);
        break;
      case 3:
        this.mProgress.setImageResource(R.mipmap.charging_station_progress_four);
        break;
      case 4:
        this.mProgress.setImageResource(R.mipmap.charging_station_progress_five);
        //complete
        mHeart.setVisibility(View.VISIBLE);
        break;
      default:
        this.mProgress.setImageResource(R.mipmap.charging_station_progress_five);
        //complete
        mHeart.setVisibility(View.VISIBLE);
        break;
    }

    // With no finished task the width stays as the layout set it. The 1.0f forces float division,
    // otherwise 720/1080 would be 0. On a 720px-wide screen with progress 2: 2 × (720 / 1080) × 91
    // ≈ 121.3, truncated to 121px.
    if (progress != 0) {
      // 91px per finished step on a 1080px-wide design, scaled to the screen width
      int finalWidth = (int) (progress * (ScreenUtils.getScreenWidth(getApplicationContext()) * 1.0f / 1080) * 91);
      mProgress.getLayoutParams().width = finalWidth;
    }
  }

  /**
   * The up arrow is enabled only when an action bar exists, whether it comes from mToolbar or from
   * the theme.
   */
  private void setupToolbar() {
    if (mToolbar != null) {
      setSupportActionBar(mToolbar);
    }
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  protected void inject(AppComponent component) {
    // Builds a new component on every call and fills presenterProvider. Passing a new
    // StationModule has the same effect as the builder's default.
    DaggerStationComponent.builder().appComponent(component)
        .stationModule(new StationModule()).build().inject(this);
  }

  @Override
  protected PresenterProvider<StationPresenter> getPresenter() {
    return presenterProvider;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_station;
  }

  /**
   * The dialog opens first. The share count then rises on every tap, although progress counts the
   * task once as soon as the count is above zero.
   */
  @OnClick(R.id.share_item)
  public void share() {
    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.talvivia.android.solo.batteryapp");
    ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(uri).build();
    ShareDialog sharedialog = new ShareDialog(this);
    sharedialog.show(content, ShareDialog.Mode.AUTOMATIC);

    if (presenter != null && currentStation != null) {
      currentStation.setShareCount(currentStation.getShareCount() + 1);
      presenter.saveStation(currentStation);
      updateProgress(currentStation);
    }
  }

  @OnClick(R.id.feedback_item)
  public void feedBack() {
    // As with share, the counter rises after the feedback action starts, whether or not feedback
    // is actually sent.
    FeedbackUtils.sendFeedback(this);
    if (presenter != null && currentStation != null) {
      currentStation.setFeedbackCount(currentStation.getFeedbackCount() + 1);
      presenter.saveStation(currentStation);
      updateProgress(currentStation);
    }
  }

  @OnClick(R.id.score_item)
  public void score() {
    // Opens the store page for this package, then counts the tap as a score.
    AppUtils.jumpToMarket("com.talvivia.android.solo.batteryapp");
    if (presenter != null && currentStation != null) {
      currentStation.setScoreCount(currentStation.getScoreCount() + 1);
      presenter.saveStation(currentStation);
      updateProgress(currentStation);
    }
  }

  @OnClick(R.id.recommend_item)
  public void recommend() {
    // Opens FamilyActivity, then records the tap; the save is handed to the model, and the redraw
    // runs right away from the changed in-memory Station.
    launch(this, FamilyActivity.class);
    if (presenter != null && currentStation != null) {
      currentStation.setRecommendCount(currentStation.getRecommendCount() + 1);
      presenter.saveStation(currentStation);
      updateProgress(currentStation);
    }
  }
}
