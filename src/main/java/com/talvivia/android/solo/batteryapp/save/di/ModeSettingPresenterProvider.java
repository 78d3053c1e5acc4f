/*
 * Holds one SaveModeRepository and one SettingsModel and makes ModeSettingPresenterImpl instances
 * from them on demand.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeRepository;
import com.talvivia.android.solo.batteryapp.save.presenter.SaveModeEditPresenter;
import com.talvivia.android.solo.batteryapp.save.presenter.impl.ModeSettingPresenterImpl;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

final class ModeSettingPresenterProvider implements PresenterProvider<SaveModeEditPresenter> {
  private final SaveModeRepository model;
  private final SettingsModel settings;

  /**
   * Private, so instances come only through create().
   */
  private ModeSettingPresenterProvider(SaveModeRepository model,
      SettingsModel settings) {
    this.model = model;
    this.settings = settings;
  }

  public static PresenterProvider<SaveModeEditPresenter> create(SaveModeRepository model,
      SettingsModel settings) {
    return new ModeSettingPresenterProvider(model, settings);
  }

  @Override
  public SaveModeEditPresenter get() {
    // Returns a new presenter on every call, each built from the same repository and settings.
    return new ModeSettingPresenterImpl(model, settings);
  }
}
