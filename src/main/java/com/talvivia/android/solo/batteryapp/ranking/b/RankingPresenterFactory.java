/*
 * Supplies the PresenterProvider. Each get call takes a model from modelProvider, which in
 * RankingComponentImpl builds a new model each time, and passes it to RankingModule.provideData.
 * Because the Factory type is raw, get returns Object.
 */
package com.talvivia.android.solo.batteryapp.ranking.b;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.ranking.model.RankingModel;
import com.talvivia.android.solo.batteryapp.ranking.presenter.RankingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RankingPresenterFactory implements Factory {

    private final RankingModule module;
    private final Provider<RankingModel> modelProvider;

  @Override
  public Object get() {
    return provideData();
  }

  public RankingPresenterFactory(RankingModule module, Provider<RankingModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * A null result from the module throws NullPointerException with this message.
   */
  public PresenterProvider<RankingPresenter> provideData() {
    return Preconditions.checkNotNull(
        module.provideData(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<RankingPresenter>> create(
      RankingModule module, Provider<RankingModel> modelProvider) {
    return new RankingPresenterFactory(module, modelProvider);
  }
}
