package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.presenter.provider.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.presenter.ModeManagerPresenter;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes the manager from its provider on each get() before calling provideModeSource. The module
 * receives whatever that provider yields at that moment.
 */
public final class WrappedValueFactory implements Factory<PresenterProvider<ModeManagerPresenter>> {
  private final PowerSaveModule2 module;

  private final Provider<SaveModeManager> repositoryProvider;

  public WrappedValueFactory(PowerSaveModule2 module,
      Provider<SaveModeManager> repositoryProvider) {
    // These asserts act only when Java assertions are enabled. Otherwise a null argument fails
    // later, at get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PresenterProvider<ModeManagerPresenter> get() {
    return Preconditions.checkNotNull(module.provideModeSource(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<ModeManagerPresenter>> create(PowerSaveModule2 module,
      Provider<SaveModeManager> repositoryProvider) {
    return new WrappedValueFactory(module, repositoryProvider);
  }
}
