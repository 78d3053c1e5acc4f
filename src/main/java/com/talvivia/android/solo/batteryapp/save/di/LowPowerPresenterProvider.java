/*
 * Holds one LowPowerController and makes LowPowerPresenterImpl instances bound to it on demand, so
 * a view receives a presenter factory rather than a single presenter.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.mvp.LowPowerController;
import com.talvivia.android.solo.batteryapp.save.presenter.LowPowerPresenter;
import com.talvivia.android.solo.batteryapp.save.presenter.impl.LowPowerPresenterImpl;

final class LowPowerPresenterProvider implements PresenterProvider<LowPowerPresenter> {
  private final LowPowerController model;

  private LowPowerPresenterProvider(LowPowerController model) {
    this.model = model;
  }

  public static PresenterProvider<LowPowerPresenter> create(LowPowerController model) {
    return new LowPowerPresenterProvider(model);
  }

  @Override
  public LowPowerPresenter get() {
    // Returns a new presenter on every call, and all presenters from this provider share the same
    // controller.
    return new LowPowerPresenterImpl(model);
  }
}
