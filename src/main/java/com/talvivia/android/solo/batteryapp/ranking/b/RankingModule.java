/*
 * Dagger module: provideModel builds a new RankingModelImpl for the given Context.
 */
package com.talvivia.android.solo.batteryapp.ranking.b;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.ranking.model.RankingModel;
import com.talvivia.android.solo.batteryapp.ranking.model.impl.RankingModelImpl;
import com.talvivia.android.solo.batteryapp.ranking.presenter.RankingPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public final class RankingModule {

    @Provides
    public RankingModel provideModel(Context context) {
        return new RankingModelImpl(context);
    }

    /**
     * Wraps the model in a RankingDataProvider, which makes a presenter on demand.
     */
    @Provides
    public PresenterProvider<RankingPresenter> provideData(RankingModel model) {
        return RankingDataProvider.create(model);
    }
}
