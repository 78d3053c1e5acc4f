/*
 * Supplies the bindings the power-protect screen needs: a new model instance for each request, and
 * a presenter provider built from that model and a SettingsModel.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.powerprotect.model.PowerProtectModel;
import com.talvivia.android.solo.batteryapp.powerprotect.model.impl.PowerProtectModelImpl;
import com.talvivia.android.solo.batteryapp.powerprotect.presenter.PowerProtectPresenter;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import dagger.Module;
import dagger.Provides;

@Module
public final class PowerProtectModule {

  @Provides public PowerProtectModel provideModel() {
    return new PowerProtectModelImpl();
  }

  /**
   * Returns a factory, not a presenter; presenters are created only when the returned provider's
   * get is called, and all of them reuse these two arguments.
   */
  @Provides public PresenterProvider<PowerProtectPresenter> providePresenter(
      PowerProtectModel model, SettingsModel settingsModel) {
    return PresenterFactory.create(model, settingsModel);
  }

}
