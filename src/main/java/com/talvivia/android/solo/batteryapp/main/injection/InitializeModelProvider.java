/*
 * Supplies a ThemeManager from InitializeModule on every get without caching, so each call returns
 * a new ThemeManagerImpl from provideInitializeModel.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.main.data2.ThemeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitializeModelProvider implements Factory<ThemeManager> {
  private final InitializeModule module;

  @Override
  public ThemeManager get() {
    return getModel();
  }

  public InitializeModelProvider(InitializeModule module) {
    assert module != null;
    this.module = module;
  }

  public ThemeManager getModel() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideInitializeModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThemeManager> create(InitializeModule module) {
    return new InitializeModelProvider(module);
  }
}
