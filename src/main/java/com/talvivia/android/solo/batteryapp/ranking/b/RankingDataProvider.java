/*
 * PresenterProvider that builds a new RankingPresenterImpl on each get call. All presenters it
 * builds share the one RankingModel fixed at creation.
 */
package com.talvivia.android.solo.batteryapp.ranking.b;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.ranking.model.RankingModel;
import com.talvivia.android.solo.batteryapp.ranking.presenter.impl.RankingPresenterImpl;

final class RankingDataProvider implements PresenterProvider {

    private final RankingModel model;

   private RankingDataProvider(RankingModel model) {
       this.model = model;
   }

    public static PresenterProvider create(RankingModel model){
        return new RankingDataProvider(model);
    }

    @Override
    public Presenter get() {
        return new RankingPresenterImpl(model);
    }

}
