/*
 * Dagger factory that produces the screen's PresenterProvider by asking the model and settings
 * providers for values and passing them to PowerProtectModule.providePresenter.
 * DaggerPowerProtectComponent creates it through create and feeds it to the activity's members
 * injector.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.powerprotect.model.PowerProtectModel;
import com.talvivia.android.solo.batteryapp.powerprotect.presenter.PowerProtectPresenter;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterProviderFactory implements Factory<PresenterProvider<PowerProtectPresenter>> {
  private final PowerProtectModule module;
  private final Provider<PowerProtectModel> modelProvider;
  private final Provider<SettingsModel> settingsProvider;

  public PresenterProviderFactory(
      PowerProtectModule module,
      Provider<PowerProtectModel> modelProvider,
      Provider<SettingsModel> settingsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument shows
    // up later as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PresenterProvider<PowerProtectPresenter> get() {
    // Both providers are queried on every call, so each call gets a fresh model from ModelFactory;
    // a null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get(), settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<PowerProtectPresenter>> create(
      PowerProtectModule module,
      Provider<PowerProtectModel> modelProvider,
      Provider<SettingsModel> settingsProvider) {
    return new PresenterProviderFactory(module, modelProvider, settingsProvider);
  }
}
