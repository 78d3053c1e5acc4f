/*
 * Turns SaveModeModule's presenter-provider method into a Factory. Each get() pulls a data source
 * from modelProvider, passes it to the module, and rejects a null result with
 * NullPointerException. create() is the static entry point that the component uses to build one.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeDataSource;
import com.talvivia.android.solo.batteryapp.save.presenter.SaveModePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomSaveModePresenterFactory implements Factory {
  private final SaveModeModule module;

  private final Provider<SaveModeDataSource> modelProvider;

  @Override
  public PresenterProvider<SaveModePresenter> get() {
    return providePresenter();
  }

  public CustomSaveModePresenterFactory(SaveModeModule module,
      Provider<SaveModeDataSource> modelProvider) {
    // These asserts run only when assertions are enabled; otherwise a null module or provider is
    // stored and fails later, at get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public PresenterProvider<SaveModePresenter> providePresenter() {
    // modelProvider.get() runs on every call, so each presenter provider is built from whatever
    // data source the chain returns at that moment.
    return Preconditions.checkNotNull(module.provideSaveModePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresenterProvider<SaveModePresenter>> create(SaveModeModule module,
      Provider<SaveModeDataSource> modelProvider) {
    return new CustomSaveModePresenterFactory(module, modelProvider);
  }
}
