/*
 * Forwards both loads to the injected model. For the usage ranking it passes itself as the
 * callback, so results come back through onUsageLoaded and go to the attached view; running-app
 * names go straight to the caller's callback instead.
 */
package com.talvivia.android.solo.batteryapp.ranking.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.ranking.model.RankingModel;
import com.talvivia.android.solo.batteryapp.ranking.presenter.RankingPresenter;
import com.talvivia.android.solo.batteryapp.ranking.view.RankingView;

import java.util.List;

import javax.inject.Inject;

public final class RankingPresenterImpl extends BasePresenter<RankingView>
    implements RankingModel.UsageCallback, RankingPresenter {

  private final RankingModel model;

  @Inject
  public RankingPresenterImpl(RankingModel model) {
    this.model = model;
  }

  @Override
  public void onUsageLoaded(List<IntValueHolder> dataList) {
    // If the view detached before the load finished, the list is dropped.
    if (view != null) {
      view.showRankings(dataList);
    }
  }

  @Override
  public void loadRunningApps(RankingModel.PackageNamesCallback callback) {
    model.loadRunningApps(callback);
  }

  @Override
  public void loadUsageRanking(List<String> runningApps) {
    model.loadUsageRanking(runningApps, this);
  }
}
