/*
 * Dagger factory that returns module.provideCardSource() on each get(). Preconditions.checkNotNull
 * turns a null result into a NullPointerException carrying the given message.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.main.data2.CardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardSourceFactory implements Factory<CardSource> {
  private final BatteryMainModule module;

  public CardSourceFactory(BatteryMainModule module) {
    // A Java assert runs only when assertions are enabled, so otherwise a null module is stored
    // and fails later when get() dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public CardSource get() {
    return Preconditions.checkNotNull(
        module.provideCardSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardSource> create(BatteryMainModule module) {
    return new CardSourceFactory(module);
  }
}
