/*
 * Dagger factory that produces the PresenterProvider<SavePresenter> binding. On each get() it
 * pulls a SaveModeFeature from repositoryProvider and hands it to
 * PowerSaveModule.providePowerSavePresenter, which wraps it in a PowerSaveValueSource. Nothing is
 * cached, so each call yields a new wrapper around whatever feature the provider returns.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.presenter.SavePresenter;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeFeature;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PowerSaveWrappedFactory implements Factory<PresenterProvider<SavePresenter>> {
  private final PowerSaveModule module;

  private final Provider<SaveModeFeature> repositoryProvider;

  public PowerSaveWrappedFactory(PowerSaveModule module,
      Provider<SaveModeFeature> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PresenterProvider<SavePresenter> get() {
    // The repository provider is resolved first; a null wrapper from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePowerSavePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<SavePresenter>> create(PowerSaveModule module,
      Provider<SaveModeFeature> repositoryProvider) {
    return new PowerSaveWrappedFactory(module, repositoryProvider);
  }
}
