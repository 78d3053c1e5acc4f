/*
 * Dagger factory for ChargeMonitor: get delegates to createModel, which calls
 * ChargeRecordBriefModule.provideModel and so returns a new ChargeMonitorImpl per call. A null
 * from the module raises a NullPointerException with the given message, and the constructor's
 * assert runs only with assertions enabled.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.main.data2.ChargeMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChargeRecordBriefModelFactory implements Factory<ChargeMonitor> {
    private final ChargeRecordBriefModule module;

    @Override
    public ChargeMonitor get() {
        return createModel();
    }

    public ChargeRecordBriefModelFactory(ChargeRecordBriefModule module) {
        assert module != null;
        this.module = module;
    }

    public ChargeMonitor createModel() {
        return Preconditions.checkNotNull(
                module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChargeMonitor> create(ChargeRecordBriefModule module) {
        return new ChargeRecordBriefModelFactory(module);
    }
}
