/*
 * Holds one MainCardRepository and one SettingsModel and meets the PresenterProvider contract with
 * them; MainModule2 reaches it through create, since the constructor is private.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.MainCardRepository;
import com.talvivia.android.solo.batteryapp.main.presenter.impl.MainPresenterImpl;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

// Builds a new presenter around the captured models on every request.
final class MainPresenterProvider implements PresenterProvider {
  /**
   * create accepts null models without checking; the values go straight to each MainPresenterImpl.
   */
  private final MainCardRepository model;

  private final SettingsModel settings;

  private MainPresenterProvider(MainCardRepository model,
      SettingsModel settings) {

    this.model = model;
    this.settings = settings;
  }

  public static PresenterProvider create(MainCardRepository model,
      SettingsModel settings) {
    return new MainPresenterProvider(model, settings);
  }
  @Override
  public Presenter get() {
    // Each call returns a distinct presenter, yet all of them share the two captured models.
    return new MainPresenterImpl(model, settings);
  }
}
