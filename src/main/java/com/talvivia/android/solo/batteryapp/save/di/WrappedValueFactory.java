/*
 * Dagger factory for the PresenterProvider<PowerSavePresenter> binding. Each get() fetches a
 * PatternEditModel from repositoryProvider and hands it to PowerSaveModule2.provideModeSource,
 * returning whatever that method builds. Nothing is cached, so repeated calls re-run both the
 * provider and the module method.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.presenter.PowerSavePresenter;
import com.talvivia.android.solo.batteryapp.save.mvp.PatternEditModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WrappedValueFactory implements Factory<PresenterProvider<PowerSavePresenter>> {
  private final PowerSaveModule2 module;

  private final Provider<PatternEditModel> repositoryProvider;

  public WrappedValueFactory(PowerSaveModule2 module,
      Provider<PatternEditModel> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PresenterProvider<PowerSavePresenter> get() {
    // A null from provideModeSource fails at once with NullPointerException instead of reaching
    // the injection target.
    return Preconditions.checkNotNull(module.provideModeSource(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<PowerSavePresenter>> create(PowerSaveModule2 module,
      Provider<PatternEditModel> repositoryProvider) {
    return new WrappedValueFactory(module, repositoryProvider);
  }
}
