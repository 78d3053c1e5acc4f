/*
 * Declares the mode-setting bindings: a repository, a settings controller, and a presenter
 * provider that combines the repository with a SettingsModel.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.system.SettingsController;
import com.talvivia.android.solo.batteryapp.common.system.impl.SettingsControllerImpl;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeRepository;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.SaveModeRepositoryImpl;
import com.talvivia.android.solo.batteryapp.save.presenter.SaveModeEditPresenter;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import dagger.Module;
import dagger.Provides;

@Module
public final class ModeSettingModule {
  @Provides
  public SaveModeRepository provideModeSettingModel() {
    // Returns a new SaveModeRepositoryImpl on each call.
    return new SaveModeRepositoryImpl();
  }

  @Provides
  public SettingsController provideSettingsController() {
    // Returns a new SettingsControllerImpl on each call.
    return new SettingsControllerImpl();
  }

  @Provides
  public PresenterProvider<SaveModeEditPresenter> providePresenterProvider(SaveModeRepository model,
      SettingsModel settings) {
    // The repository and settings are stored in the returned provider, and every presenter it
    // makes shares those two instances.
    return ModeSettingPresenterProvider.create(model, settings);
  }
}
