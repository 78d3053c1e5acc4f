/*
 * Dagger factory for the battery notebook presenter provider. Each get asks modelProvider for a
 * ShareHelper and passes it to BatteryNotebookModule.providePresenter. Both collaborators are
 * fixed at construction, so every call goes through the same module and model source.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ShareHelper;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryNotebookPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BatteryNotebookPresenterFactory implements
        Factory<PresenterProvider<BatteryNotebookPresenter>> {
    private final BatteryNotebookModule module;
    private final Provider<ShareHelper> modelProvider;

    public BatteryNotebookPresenterFactory(BatteryNotebookModule module,
            Provider<ShareHelper> modelProvider) {
        // Effective only with assertions enabled; without them a null argument shows up as a
        // NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override public PresenterProvider<BatteryNotebookPresenter> get() {
        return providePresenter();
    }

    public PresenterProvider<BatteryNotebookPresenter> providePresenter() {
        // The helper is resolved anew on every call, before the module runs, so each returned
        // provider may wrap a different helper; a null provider throws with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PresenterProvider<BatteryNotebookPresenter>> create(
            BatteryNotebookModule module, Provider<ShareHelper> modelProvider) {
        return new BatteryNotebookPresenterFactory(module, modelProvider);
    }
}
