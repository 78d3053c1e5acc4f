/*
 * Produces a PresenterProvider<MainPresenter> on each get: it pulls a MainCardRepository and a
 * SettingsModel from their providers and hands them to MainModule2.provideMainPresenter. When
 * modelProvider is a MainModelFactory, which builds a new repository on every get, each provider
 * returned here wraps its own repository.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.MainCardRepository;
import com.talvivia.android.solo.batteryapp.main.presenter.MainPresenter;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<PresenterProvider<MainPresenter>> {
  private final MainModule2 module;

  private final Provider<MainCardRepository> modelProvider;

  private final Provider<SettingsModel> settingsProvider;

  @Override
  public PresenterProvider<MainPresenter> get() {
    return getPresenter();
  }

  /**
   * The asserts catch null arguments only when assertions are enabled.
   */
  public MainPresenterFactory(MainModule2 module, Provider<MainCardRepository> modelProvider,
      Provider<SettingsModel> settingsProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public PresenterProvider<MainPresenter> getPresenter() {
    // The repository is requested before the settings; a null result from the module raises
    // NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(module.provideMainPresenter(modelProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<MainPresenter>> create(MainModule2 module,
      Provider<MainCardRepository> modelProvider, Provider<SettingsModel> settingsProvider) {
    return new MainPresenterFactory(module, modelProvider, settingsProvider);
  }
}
