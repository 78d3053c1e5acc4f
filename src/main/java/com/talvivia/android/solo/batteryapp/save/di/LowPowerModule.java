/*
 * Declares the low-power bindings. A controller is made first, then wrapped in a presenter
 * provider that builds presenters from it.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.mvp.LowPowerController;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.LowPowerControllerImpl;
import com.talvivia.android.solo.batteryapp.save.presenter.LowPowerPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public final class LowPowerModule {
  @Provides
  public LowPowerController provideLowPowerModel() {
    // Returns a new instance on each call; nothing here is scoped or cached.
    return new LowPowerControllerImpl();
  }

  @Provides
  public PresenterProvider<LowPowerPresenter> providePresenterProvider(LowPowerController model) {
    // The given controller is stored in the returned provider, and every presenter that provider
    // makes shares it.
    return LowPowerPresenterProvider.create(model);
  }
}
