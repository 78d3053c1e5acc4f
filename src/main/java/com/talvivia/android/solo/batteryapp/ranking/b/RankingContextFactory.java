/*
 * Provides a RankingModel despite the class name. Each get call asks the Context provider for a
 * context and passes it to RankingModule.provideModel. A null result throws NullPointerException.
 * The raw Factory type makes get return Object.
 */
package com.talvivia.android.solo.batteryapp.ranking.b;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.ranking.model.RankingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RankingContextFactory implements Factory {

    private final RankingModule module;
    private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return provideContext();
  }

  public RankingContextFactory(RankingModule module, Provider<Context> contextProvider) {
    // Asserts only act when assertions are enabled; otherwise null passes and fails later in
    // provideContext.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public RankingModel provideContext() {
    return Preconditions.checkNotNull(
        module.provideModel(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RankingModel> create(
      RankingModule module, Provider<Context> contextProvider) {
    return new RankingContextFactory(module, contextProvider);
  }
}
