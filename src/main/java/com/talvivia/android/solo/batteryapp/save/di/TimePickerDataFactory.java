/*
 * Dagger factory for PatternDialog picker data: each get call reads a Context from its provider
 * and calls PowerSaveModule2.provideTimePickerData. Every call therefore builds new hour and
 * minute label lists. A null result from the module becomes a NullPointerException with the fixed
 * message.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.widget.PatternDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimePickerDataFactory implements Factory<PatternDialog> {
  private final PowerSaveModule2 module;

  private final Provider<Context> contextProvider;

  public TimePickerDataFactory(PowerSaveModule2 module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PatternDialog get() {
    return provideTimePickerData();
  }

  public PatternDialog provideTimePickerData() {
    return Preconditions.checkNotNull(
        module.provideTimePickerData(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PatternDialog> create(
      PowerSaveModule2 module, Provider<Context> contextProvider) {
    return new TimePickerDataFactory(module, contextProvider);
  }
}
