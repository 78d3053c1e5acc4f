package com.talvivia.android.solo.batteryapp.common.d;

import android.content.Context;

import dagger.MembersInjector;
import dagger.a.c_2;

import javax.inject.Provider;

public final class SettingPreferenceFactory
    implements dagger.a.b_2<SettingPreference> {
  private final MembersInjector<SettingPreference> injector;
  private final Provider<Context> contextProvider;

  public SettingPreferenceFactory(MembersInjector<SettingPreference> injector,
      Provider<Context> contextProvider) {
    // Both arguments must be non-null, but the asserts only check this when assertions are
    // enabled.
    assert injector != null;
    this.injector = injector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingPreference get() {
    return createSettingPreference();
  }

  /**
   * Each call builds a new SettingPreference from the provided Context and returns it through
   * c_2.a with the members injector.
   */
  public SettingPreference createSettingPreference() {
    return c_2.a(
        injector, new SettingPreference(contextProvider.get()));
  }

  public static dagger.a.b_2<SettingPreference> create(
      MembersInjector<SettingPreference> injector,
      Provider<Context> contextProvider) {
    return new SettingPreferenceFactory(injector, contextProvider);
  }
}
