/*
 * Keeps one ReportUploader and hands it to a new PhoneSavePowerPresenterImpl on each get;
 * PhoneSavePowerModule reaches it through create, since the constructor is private.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ReportUploader;
import com.talvivia.android.solo.batteryapp.main.presenter.impl.PhoneSavePowerPresenterImpl;

// Builds a new presenter around the captured model on every request.
final class PhoneSavePowerPresenterProvider implements PresenterProvider {
  /**
   * The captured uploader is not null-checked, and every presenter this instance returns shares
   * it.
   */
  private final ReportUploader model;

  private PhoneSavePowerPresenterProvider(ReportUploader model) {

    this.model = model;
  }

  public static PresenterProvider create(ReportUploader model) {
    return new PhoneSavePowerPresenterProvider(model);
  }
  @Override
  public Presenter get() {
    return new PhoneSavePowerPresenterImpl(model);
  }
}
