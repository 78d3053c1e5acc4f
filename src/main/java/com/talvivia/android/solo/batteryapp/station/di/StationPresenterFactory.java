/*
 * Supplies the PresenterProvider that StationActivity receives, built by StationModule around a
 * StationModel taken from modelProvider. Each get() pulls a new model and therefore builds a new
 * provider. A null from the module throws NullPointerException with the message below.
 */
package com.talvivia.android.solo.batteryapp.station.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.station.model.StationModel;
import com.talvivia.android.solo.batteryapp.station.presenter.StationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StationPresenterFactory implements Factory<PresenterProvider<StationPresenter>> {
  private final StationModule module;

  private final Provider<StationModel> modelProvider;

  public StationPresenterFactory(StationModule module, Provider<StationModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PresenterProvider<StationPresenter> get() {
    // The model is fetched before providePresenter runs, so a failure in the model factory
    // surfaces from this call.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<StationPresenter>> create(
      StationModule module, Provider<StationModel> modelProvider) {
    return new StationPresenterFactory(module, modelProvider);
  }
}
