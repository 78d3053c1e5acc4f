package com.talvivia.android.solo.batteryapp.ranking.b;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.ranking.model.RankingModel;
import com.talvivia.android.solo.batteryapp.ranking.presenter.RankingPresenter;

import dagger.a.b_2;
import dagger.a.d_2;

import javax.inject.Provider;

/**
 * Every get asks modelProvider for a model and wraps it in a new presenter provider. Under
 * RankingComponentImpl, that also means a new model each time.
 */
public final class RankingPresenterFactory implements b_2 {

    private final RankingModule module;
    private final Provider<RankingModel> modelProvider;

  @Override
  public Object get() {
    return provideData();
  }

  public RankingPresenterFactory(RankingModule module, Provider<RankingModel> modelProvider) {
    // These checks run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * The model is fetched on each call, not once at construction.
   */
  public PresenterProvider<RankingPresenter> provideData() {
    return d_2.a(
        module.provideData(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<PresenterProvider<RankingPresenter>> create(
      RankingModule module, Provider<RankingModel> modelProvider) {
    return new RankingPresenterFactory(module, modelProvider);
  }
}
