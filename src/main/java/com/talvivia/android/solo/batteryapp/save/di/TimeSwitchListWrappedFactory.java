/*
 * Dagger factory for the PresenterProvider<TimeSwitchPresenter> binding. Each get() asks
 * repositoryProvider for a TimeSwitchController, then passes it to
 * TimeSwitchListModule.provideTimeSwitchListPresenter, which wraps it in a
 * TimeSwitchListValueSource. Nothing is cached between calls.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.presenter.TimeSwitchPresenter;
import com.talvivia.android.solo.batteryapp.save.mvp.TimeSwitchController;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeSwitchListWrappedFactory implements Factory<PresenterProvider<TimeSwitchPresenter>> {
  private final TimeSwitchListModule module;

  private final Provider<TimeSwitchController> repositoryProvider;

  public TimeSwitchListWrappedFactory(TimeSwitchListModule module,
      Provider<TimeSwitchController> repositoryProvider) {
    // These asserts run only with assertions enabled, so a null here may instead surface later
    // when get() uses it.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PresenterProvider<TimeSwitchPresenter> get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTimeSwitchListPresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<TimeSwitchPresenter>> create(TimeSwitchListModule module,
      Provider<TimeSwitchController> repositoryProvider) {
    return new TimeSwitchListWrappedFactory(module, repositoryProvider);
  }
}
