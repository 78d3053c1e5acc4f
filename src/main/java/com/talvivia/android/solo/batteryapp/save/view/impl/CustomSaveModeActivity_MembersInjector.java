/*
 * Fills a CustomSaveModeActivity's presenterProvider and settings fields from two providers held
 * since construction. Callers build it through create or the constructor, then call injectMembers
 * once per activity. Each call asks both providers again, so whether the activity receives a
 * shared or a new object depends on those providers.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.save.presenter.SaveModePresenter;

import javax.inject.Provider;

public final class CustomSaveModeActivity_MembersInjector implements MembersInjector<CustomSaveModeActivity> {
  private final Provider<PresenterProvider<SaveModePresenter>> presenterProvider;
  private final Provider<BatterySettings> settingsProvider;

  public CustomSaveModeActivity_MembersInjector(
      Provider<PresenterProvider<SaveModePresenter>> presenterProvider, 
      Provider<BatterySettings> settingsProvider) {
    // The asserts reject null providers only when the JVM runs with assertions enabled; otherwise
    // a null provider fails later inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<CustomSaveModeActivity> create(
      Provider<PresenterProvider<SaveModePresenter>> presenterProvider, 
      Provider<BatterySettings> settingsProvider) {
    return new CustomSaveModeActivity_MembersInjector(presenterProvider, settingsProvider);
  }

  @Override
  public void injectMembers(CustomSaveModeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider.get();
    instance.settings = settingsProvider.get();
  }
}
