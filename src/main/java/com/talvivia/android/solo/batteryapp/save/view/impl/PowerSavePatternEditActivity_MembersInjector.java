/*
 * Injects a PowerSavePatternEditActivity with three values: a provider of its PowerSavePresenter,
 * a PatternDialog, and a list of StringTriple entries. The three providers are fixed when create
 * or the constructor runs. injectMembers checks the activity for null and then writes
 * mPresenterProvider, mHelper and mItems in that order.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import dagger.MembersInjector;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.widget.PatternDialog;
import com.talvivia.android.solo.batteryapp.save.model.StringTriple;
import com.talvivia.android.solo.batteryapp.save.presenter.PowerSavePresenter;

import java.util.List;

import javax.inject.Provider;

public final class PowerSavePatternEditActivity_MembersInjector implements MembersInjector<PowerSavePatternEditActivity> {
  private final Provider<PresenterProvider<PowerSavePresenter>> presenterProvider;
  private final Provider<PatternDialog> dialogProvider;
  /**
   * The activity receives whatever list object this provider's get returns; no copy is made here.
   */
  private final Provider<List<StringTriple>> patternsProvider;

  public PowerSavePatternEditActivity_MembersInjector(
      Provider<PresenterProvider<PowerSavePresenter>> presenterProvider, 
      Provider<PatternDialog> dialogProvider, 
      Provider<List<StringTriple>> patternsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert patternsProvider != null;
    this.patternsProvider = patternsProvider;
  }

  public static MembersInjector<PowerSavePatternEditActivity> create(
      Provider<PresenterProvider<PowerSavePresenter>> presenterProvider, 
      Provider<PatternDialog> dialogProvider, 
      Provider<List<StringTriple>> patternsProvider) {
    return new PowerSavePatternEditActivity_MembersInjector(presenterProvider, dialogProvider, patternsProvider);
  }

  @Override
  public void injectMembers(PowerSavePatternEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If any get throws, the fields assigned before it keep their new values and the later ones
    // keep their old values, since nothing here undoes the earlier writes.
    instance.mPresenterProvider = presenterProvider.get();
    instance.mHelper = dialogProvider.get();
    instance.mItems = patternsProvider.get();
  }
}
