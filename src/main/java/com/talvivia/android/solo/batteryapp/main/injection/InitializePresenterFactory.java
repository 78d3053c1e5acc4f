/*
 * Produces a PresenterProvider<InitializePresenter> on every get by pulling a ThemeManager from
 * modelProvider and passing it to InitializeModule.provideInitializePresenter. Nothing is cached,
 * so two get calls yield two providers around two separate models.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ThemeManager;
import com.talvivia.android.solo.batteryapp.main.presenter.InitializePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitializePresenterFactory implements Factory<PresenterProvider<InitializePresenter>> {
  private final InitializeModule module;

  private final Provider<ThemeManager> modelProvider;

  @Override
  public PresenterProvider<InitializePresenter> get() {
    return getPresenter();
  }

  /**
   * The asserts run only with assertions enabled; otherwise null arguments surface later as a
   * NullPointerException in getPresenter.
   */
  public InitializePresenterFactory(InitializeModule module, Provider<ThemeManager> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public PresenterProvider<InitializePresenter> getPresenter() {
    // modelProvider.get() runs first, so its own null check fires before the module is called.
    return Preconditions.checkNotNull(module.provideInitializePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<InitializePresenter>> create(InitializeModule module,
      Provider<ThemeManager> modelProvider) {
    return new InitializePresenterFactory(module, modelProvider);
  }
}
