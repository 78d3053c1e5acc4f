/*
 * Supplies a StationModel on demand by asking StationModule to build one from whatever Context
 * contextProvider returns at that moment. Nothing is cached, so each get() yields a new model, and
 * a null from the module throws NullPointerException instead of being returned.
 */
package com.talvivia.android.solo.batteryapp.station.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.station.model.StationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StationModelFactory implements Factory<StationModel> {
  private final StationModule module;

  private final Provider<Context> contextProvider;

  public StationModelFactory(StationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public StationModel get() {
    return Preconditions.checkNotNull(
        module.provideStationModel(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StationModel> create(
      StationModule module, Provider<Context> contextProvider) {
    return new StationModelFactory(module, contextProvider);
  }
}
