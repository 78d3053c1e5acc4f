/*
 * Wraps LowPowerModule.providePresenterProvider as a Factory. Each get() fetches a controller from
 * the model provider, has the module wrap it, and rejects a null result with NullPointerException.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.mvp.LowPowerController;
import com.talvivia.android.solo.batteryapp.save.presenter.LowPowerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LowPowerPresenterFactory implements Factory {
  private final LowPowerModule module;

  private final Provider<LowPowerController> model;

  @Override
  public PresenterProvider<LowPowerPresenter> get() {
    return provideWrapper();
  }

  public LowPowerPresenterFactory(LowPowerModule module, Provider<LowPowerController> model) {
    assert module != null;
    this.module = module;
    assert model != null;
    this.model = model;
  }

  public PresenterProvider<LowPowerPresenter> provideWrapper() {
    // Because model.get() runs on every call, each presenter provider wraps the controller that
    // the chain returns at that moment.
    return Preconditions.checkNotNull(module.providePresenterProvider(model.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<LowPowerPresenter>> create(LowPowerModule module, Provider<LowPowerController> model) {
    return new LowPowerPresenterFactory(module, model);
  }
}
