/*
 * Holds one model and one SettingsModel and creates presenters from them on demand;
 * PowerProtectModule hands it out as the PresenterProvider for the screen.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.di;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.powerprotect.model.PowerProtectModel;
import com.talvivia.android.solo.batteryapp.powerprotect.presenter.impl.PowerProtectPresenterImpl;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

final class PresenterFactory implements PresenterProvider {
  private final PowerProtectModel model;
  private final SettingsModel settings;

  private PresenterFactory(PowerProtectModel model, SettingsModel settings) {
    this.model = model;
    this.settings = settings;
  }

  public static PresenterProvider create(PowerProtectModel model,
      SettingsModel settings) {
    return new PresenterFactory(model, settings);
  }

  /**
   * Each call builds a new PowerProtectPresenterImpl, but every presenter from one instance shares
   * the same model and settings objects.
   */
  @Override public Presenter get() {
    return new PowerProtectPresenterImpl(model, settings);
  }
}
