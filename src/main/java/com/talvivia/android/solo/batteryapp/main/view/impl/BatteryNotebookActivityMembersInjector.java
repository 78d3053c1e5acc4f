/*
 * Assigns the presenter field of a BatteryNotebookActivity from a stored Provider of
 * PresenterProvider<BatteryNotebookPresenter>. The static create is shorthand for the constructor.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryNotebookPresenter;

import javax.inject.Provider;

public final class BatteryNotebookActivityMembersInjector implements MembersInjector<BatteryNotebookActivity> {
  private final Provider<PresenterProvider<BatteryNotebookPresenter>> presenterProvider;

  public BatteryNotebookActivityMembersInjector(
      Provider<PresenterProvider<BatteryNotebookPresenter>> presenterProvider) {
    // Null is caught here only under enabled assertions.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BatteryNotebookActivity> create(
      Provider<PresenterProvider<BatteryNotebookPresenter>> presenterProvider) {
    return new BatteryNotebookActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BatteryNotebookActivity instance) {
    injectBatteryNotebookActivity(instance);
  }

  public void injectBatteryNotebookActivity(BatteryNotebookActivity instance) {
    // The null target check comes first, so a null call never reaches the Provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Because this is a direct field write from the same package, the field must not be private.
    instance.presenter = presenterProvider.get();
  }
}
