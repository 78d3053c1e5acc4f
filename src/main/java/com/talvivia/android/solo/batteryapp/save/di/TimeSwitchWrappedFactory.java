/*
 * Dagger factory behind the PresenterProvider<BatteryPresenter> binding. On every get() it obtains
 * a SaveModeEditor from repositoryProvider and passes it to
 * TimeSwitchModule.provideTimeSwitchPresenter, which returns a TimeSwitchValueSource wrapping that
 * editor. No result is cached.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.presenter.BatteryPresenter;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeEditor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeSwitchWrappedFactory implements Factory<PresenterProvider<BatteryPresenter>> {
  private final TimeSwitchModule module;

  private final Provider<SaveModeEditor> repositoryProvider;

  public TimeSwitchWrappedFactory(TimeSwitchModule module,
      Provider<SaveModeEditor> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PresenterProvider<BatteryPresenter> get() {
    // The editor is resolved before the module call; a null result from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTimeSwitchPresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<BatteryPresenter>> create(TimeSwitchModule module,
      Provider<SaveModeEditor> repositoryProvider) {
    return new TimeSwitchWrappedFactory(module, repositoryProvider);
  }
}
