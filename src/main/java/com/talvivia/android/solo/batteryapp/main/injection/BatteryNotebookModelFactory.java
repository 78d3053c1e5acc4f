/*
 * Dagger factory that supplies a ShareHelper by calling BatteryNotebookModule.provideModel on
 * every get; the constructor and create only keep the module.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.main.data2.ShareHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BatteryNotebookModelFactory implements Factory<ShareHelper> {
    private final BatteryNotebookModule module;

    public BatteryNotebookModelFactory(BatteryNotebookModule module) {
        // The assert runs only when assertions are enabled; otherwise a null module fails later,
        // in provideModel.
        assert module != null;
        this.module = module;
    }

    @Override public ShareHelper get() {
        return provideModel();
    }

    public ShareHelper provideModel() {
        // If the module returns null, this throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareHelper> create(BatteryNotebookModule module) {
        return new BatteryNotebookModelFactory(module);
    }
}
