/*
 * Wraps one ThemeManager in the PresenterProvider contract; InitializeModule reaches it through
 * create, since the constructor is private.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ThemeManager;
import com.talvivia.android.solo.batteryapp.main.presenter.impl.InitializePresenterImpl;

// Builds a new presenter around the captured model on every request.
final class InitializePresenterProvider implements PresenterProvider {
  private final ThemeManager model;

  private InitializePresenterProvider(ThemeManager model) {

    this.model = model;
  }

  public static PresenterProvider create(ThemeManager model) {
    return new InitializePresenterProvider(model);
  }
  @Override
  public Presenter get() {
    // Every presenter built by this instance shares the same ThemeManager, even though each call
    // returns a new presenter object.
    return new InitializePresenterImpl(model);
  }
}
