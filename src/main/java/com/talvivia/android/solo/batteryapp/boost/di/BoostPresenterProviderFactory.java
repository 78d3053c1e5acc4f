/*
 * Adapts the module's presenter-provider method to Dagger's Factory interface, resolving the boost
 * model and settings model from their providers on each request before passing them to the module.
 */
package com.talvivia.android.solo.batteryapp.boost.di;

import com.talvivia.android.solo.batteryapp.boost.model.BoostModel;
import com.talvivia.android.solo.batteryapp.boost.presenter.BoostPresenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoostPresenterProviderFactory implements Factory<PresenterProvider<BoostPresenter>> {
  private final BoostModule module;

  /**
   * Queried on every providePresenter call, so each resulting presenter provider can hold a
   * different model instance.
   */
  private final Provider<BoostModel> modelProvider;

  private final Provider<SettingsModel> settingsProvider;

  public BoostPresenterProviderFactory(
      BoostModule module,
      Provider<BoostModel> modelProvider,
      Provider<SettingsModel> settingsProvider) {
    // These assertions run only when the JVM enables them; otherwise a null provider surfaces
    // later, when providePresenter calls it.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PresenterProvider<BoostPresenter> get() {
    return providePresenter();
  }

  public static Factory<PresenterProvider<BoostPresenter>> create(
      BoostModule module,
      Provider<BoostModel> modelProvider,
      Provider<SettingsModel> settingsProvider) {
    return new BoostPresenterProviderFactory(module, modelProvider, settingsProvider);
  }

  public PresenterProvider<BoostPresenter> providePresenter() {
    // The model provider is read before the settings provider, following argument order; a null
    // from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get(), settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
