/*
 * Shows a CircleLoadingView while a GiftBoxLoader loads with three ad ids from AdConfig, then
 * closes itself. The activity serves as its own gift box and loading-view listener. A finished
 * loading or a close ends it, a stopped loading cancels the loader, and an error stops the
 * animation and shows a toast. onDestroy releases the loader.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.config.AdConfig;
import com.talvivia.android.solo.batteryapp.main.injection.ShuffleComponentImpl;
import com.talvivia.android.solo.batteryapp.main.injection.ShuffleModule;
import com.talvivia.android.solo.batteryapp.main.presenter.ShufflePresenter;
import com.talvivia.android.solo.batteryapp.main.widget.shuffle.CircleLoadingView;
import com.shuffle.sdk.ads.core.giftbox.loader.GiftBoxListener;
import com.shuffle.sdk.ads.core.giftbox.loader.GiftBoxLoader;

import javax.inject.Inject;

public class ShuffleActivity extends BaseActivity<ShufflePresenter, Object>
    implements GiftBoxListener, CircleLoadingView.OnCircleLoadingListener {

  @BindView(R.id.shuffle_loading_view) CircleLoadingView mLoadingView;
  /**
   * Filled by the ShuffleComponentImpl built in inject, and handed to the base class through
   * getPresenter.
   */
  @Inject PresenterProvider<ShufflePresenter> presenterHolder;

  /**
   * Created only when the loading view is bound, and released and nulled in onDestroy.
   */
  private GiftBoxLoader giftBoxLoader;

  @Override
  protected PresenterProvider<ShufflePresenter> getPresenter() {
    return presenterHolder;
  }

  @Override protected int getLayoutId() {
    return R.layout.shuffle_activity;
  }

  @Override protected void inject(AppComponent appComponent) {
    ShuffleComponentImpl.builder()
        .setAppComponent(appComponent)
        .setModule(new ShuffleModule())
        .build()
        .inject(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Loading starts only when binding found the view; otherwise no loader is made.
    if (mLoadingView != null) {
      mLoadingView.startLoading();

      initLoader();

      mLoadingView.setOnCircleLoadingListener(this);
    }
  }

  private void initLoader() {
    giftBoxLoader = new GiftBoxLoader();
    // Reads indexes 0 to 2, so quaternaryAdIds must hold at least three entries.
    giftBoxLoader.load(getApplicationContext(), AdConfig.quaternaryAdIds[0],
        AdConfig.quaternaryAdIds[1], AdConfig.quaternaryAdIds[2], this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (mLoadingView != null) {
      mLoadingView.stopLoading();
    }
    // Releasing once and nulling the field means a later destroy does not release the same loader
    // again.
    if (giftBoxLoader != null) {
      giftBoxLoader.release();
      giftBoxLoader = null;
    }
  }

  public void showEmptyGiftBoxToast() {
    Toast.makeText(this, R.string.shuffle_gift_box_empty, Toast.LENGTH_SHORT).show();
  }

  @Override public void onLoadingFinished(boolean isSuccess) {
    finish();
  }

  @Override public void onClose() {
    finish();
  }

  @Override public void onLoadingStopped() {
    mLoadingView.stopLoading();
    giftBoxLoader.cancel();
  }

  /**
   * The error path stops the animation but leaves the activity open, showing the
   * shuffle_gift_box_empty toast.
   */
  @Override public void onError(String errorMessage) {
    mLoadingView.stopLoading();
    showEmptyGiftBoxToast();
  }

  /**
   * Completion needs no action here; the activity closes through onLoadingFinished or onClose.
   */
  @Override public void onComplete() {
  }
}
