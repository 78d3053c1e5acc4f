/*
 * Wires a SettingsActivity's presenterHolder from a Dagger Provider: create wraps the provider in
 * an injector, and injectMembers rejects a null activity before copying the provider's value into
 * it.
 */
package com.talvivia.android.solo.batteryapp.settings.view.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.settings.presenter.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenterHolder field. Each injectMembers call pulls a new provider, so
 * calling it again replaces the old one.
 */
public final class SettingsActivityInjector implements MembersInjector<SettingsActivity> {
  private final Provider<PresenterProvider<SettingsPresenter>> presenterProvider;

  public SettingsActivityInjector(
        Provider<PresenterProvider<SettingsPresenter>> presenterProvider) {
    // The assert only runs with assertions enabled, so otherwise a null provider is accepted here
    // and fails at the get call in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Fails with a clear message before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterHolder = presenterProvider.get();
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<PresenterProvider<SettingsPresenter>> presenterProvider) {
    return new SettingsActivityInjector(presenterProvider);
  }
}
