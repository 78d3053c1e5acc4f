/*
 * Populates a ModeSettingFragment's presenterProvider and settings fields from a provider of a
 * SaveModeEditPresenter holder and a provider of BatterySettings. The constructor and the static
 * create take the same two providers. injectMembers then copies one value from each into the
 * fragment, which must not be null.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.save.presenter.SaveModeEditPresenter;

import javax.inject.Provider;

public final class ModeSettingFragment_MembersInjector implements MembersInjector<ModeSettingFragment> {
  private final Provider<PresenterProvider<SaveModeEditPresenter>> presenterProvider;
  private final Provider<BatterySettings> settingsProvider;

  public ModeSettingFragment_MembersInjector(
      Provider<PresenterProvider<SaveModeEditPresenter>> presenterProvider, 
      Provider<BatterySettings> settingsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<ModeSettingFragment> create(
      Provider<PresenterProvider<SaveModeEditPresenter>> presenterProvider, 
      Provider<BatterySettings> settingsProvider) {
    return new ModeSettingFragment_MembersInjector(presenterProvider, settingsProvider);
  }

  @Override
  public void injectMembers(ModeSettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are written directly, so they must stay visible to this package; making either
    // private in the fragment breaks these assignments.
    instance.presenterProvider = presenterProvider.get();
    instance.settings = settingsProvider.get();
  }
}
