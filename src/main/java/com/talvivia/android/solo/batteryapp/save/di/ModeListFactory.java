/*
 * Dagger factory for the list of StringTriple entries. On every get() call it pulls a Context from
 * its provider and passes it to the module's provideModeItems method.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.save.model.StringTriple;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModeListFactory implements Factory<List<StringTriple>> {
  private final PowerSaveModule2 module;

  private final Provider<Context> contextProvider;

  public ModeListFactory(PowerSaveModule2 module, Provider<Context> contextProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<StringTriple> get() {
    // The Context is fetched before the module call; a null list raises NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideModeItems(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<StringTriple>> create(PowerSaveModule2 module, Provider<Context> contextProvider) {
    return new ModeListFactory(module, contextProvider);
  }
}
