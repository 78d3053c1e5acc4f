/*
 * Presenter contract for the ranking view: it loads the running apps through a caller-supplied
 * callback and a usage ranking for a given list of running packages.
 */
package com.talvivia.android.solo.batteryapp.ranking.presenter;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.ranking.model.RankingModel;
import com.talvivia.android.solo.batteryapp.ranking.view.RankingView;

import java.util.List;

public interface RankingPresenter extends Presenter<RankingView>{
  void loadUsageRanking(List<String> runningApps);

  void loadRunningApps(RankingModel.PackageNamesCallback callback);
}
