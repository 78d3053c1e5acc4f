/*
 * Dagger factory for SettingPreference: get() goes to createSettingPreference, which takes a
 * Context from the provider, builds the store and runs the members injector on it before returning
 * it.
 */
package com.talvivia.android.solo.batteryapp.common.d;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPreferenceFactory
    implements dagger.internal.Factory<SettingPreference> {
  private final MembersInjector<SettingPreference> injector;
  private final Provider<Context> contextProvider;

  public SettingPreferenceFactory(MembersInjector<SettingPreference> injector,
      Provider<Context> contextProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null injector or provider is
    // stored without any check.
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
   * MembersInjectors.injectMembers with the members injector.
   */
  public SettingPreference createSettingPreference() {
    return MembersInjectors.injectMembers(
        injector, new SettingPreference(contextProvider.get()));
  }

  /**
   * Returns a new factory typed as the Factory interface; it checks nothing beyond the
   * constructor's asserts.
   */
  public static dagger.internal.Factory<SettingPreference> create(
      MembersInjector<SettingPreference> injector,
      Provider<Context> contextProvider) {
    return new SettingPreferenceFactory(injector, contextProvider);
  }
}
