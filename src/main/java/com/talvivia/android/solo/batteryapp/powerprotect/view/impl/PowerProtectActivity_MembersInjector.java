/*
 * Fills the activity's injected presenterProvider field from a Dagger provider. injectMembers
 * casts its argument to the activity and delegates to injectActivity, which rejects null and reads
 * one value from the provider on each call.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.view.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.powerprotect.presenter.PowerProtectPresenter;

public final class PowerProtectActivity_MembersInjector implements MembersInjector {
  private final Provider<PresenterProvider<PowerProtectPresenter>> provider;

  @Override
  public void injectMembers(Object instance) {
    injectActivity((PowerProtectActivity) instance);
  }

  public PowerProtectActivity_MembersInjector(Provider<PresenterProvider<PowerProtectPresenter>> provider) {
    // The assert checks only when assertions are enabled; otherwise a null provider fails later,
    // in injectActivity.
    assert provider != null;
    this.provider = provider;
  }

  @SuppressWarnings("unchecked")
  public static MembersInjector<PowerProtectActivity> create(Provider<PresenterProvider<PowerProtectPresenter>> provider) {
    return new PowerProtectActivity_MembersInjector(provider);
  }

  public void injectActivity(PowerProtectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = provider.get();
  }
}
