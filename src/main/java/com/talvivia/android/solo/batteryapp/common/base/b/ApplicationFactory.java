/*
 * Dagger factory that asks AppModule for the application object each time get is called. It
 * returns no cached instance, and Preconditions.checkNotNull turns a null result into a
 * NullPointerException carrying the given message.
 */
package com.talvivia.android.solo.batteryapp.common.base.b;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<SoloBatteryApplication> {
    private final AppModule module;

    public ApplicationFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SoloBatteryApplication get() {
        return provideApplication();
    }

    public SoloBatteryApplication provideApplication() {
        return Preconditions.checkNotNull(
                module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SoloBatteryApplication> create(AppModule module) {
        return new ApplicationFactory(module);
    }

}
