/*
 * Dagger factory that builds a PresenterProvider for SaveModeEditPresenter by passing the current
 * SaveModeRepository and SettingsModel into ModeSettingModule.providePresenterProvider. The static
 * create method and the constructor take the same three inputs. get delegates to
 * provideController, which pulls both providers again on every call, so this factory caches
 * nothing.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeRepository;
import com.talvivia.android.solo.batteryapp.save.presenter.SaveModeEditPresenter;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModeControllerFactory implements Factory<PresenterProvider<SaveModeEditPresenter>> {
  private final ModeSettingModule module;

  private final Provider<SaveModeRepository> modeRepositoryProvider;

  private final Provider<SettingsModel> settingsProvider;

  public ModeControllerFactory(
      ModeSettingModule module,
      Provider<SaveModeRepository> modeRepositoryProvider,
      Provider<SettingsModel> settingsProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, at first use.
    assert module != null;
    this.module = module;
    assert modeRepositoryProvider != null;
    this.modeRepositoryProvider = modeRepositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PresenterProvider<SaveModeEditPresenter> get() {
    return provideController();
  }

  public PresenterProvider<SaveModeEditPresenter> provideController() {
    // A null from the module fails here with a NullPointerException carrying this message, instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(
        module.providePresenterProvider(
            modeRepositoryProvider.get(),
            settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<SaveModeEditPresenter>> create(
      ModeSettingModule module,
      Provider<SaveModeRepository> modeRepositoryProvider,
      Provider<SettingsModel> settingsProvider) {
    return new ModeControllerFactory(module, modeRepositoryProvider, settingsProvider);
  }
}
