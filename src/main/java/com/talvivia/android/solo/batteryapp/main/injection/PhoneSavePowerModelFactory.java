/*
 * Produces a ReportUploader on every get by delegating to
 * PhoneSavePowerModule.providePhoneSaveModel, which builds a new ReportUploaderImpl each time.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.main.data2.ReportUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneSavePowerModelFactory implements Factory<ReportUploader> {
  private final PhoneSavePowerModule module;

  @Override
  public ReportUploader get() {
    return getModel();
  }

  public PhoneSavePowerModelFactory(PhoneSavePowerModule module) {
    assert module != null;
    this.module = module;
  }

  public ReportUploader getModel() {
    // A null from a subclassed module fails here with NullPointerException and this message, so it
    // never reaches the presenter.
    return Preconditions.checkNotNull(module.providePhoneSaveModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportUploader> create(PhoneSavePowerModule module) {
    return new PhoneSavePowerModelFactory(module);
  }
}
