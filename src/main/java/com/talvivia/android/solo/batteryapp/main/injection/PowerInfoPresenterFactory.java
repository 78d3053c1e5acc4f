/*
 * Dagger factory for the power info presenter provider. Each get takes a TempHistory from
 * modelProvider and passes it to PowerInfoModule.providePresenter. Module and model source are set
 * once in the constructor.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.TempHistory;
import com.talvivia.android.solo.batteryapp.main.presenter.PowerInfoPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PowerInfoPresenterFactory implements
        Factory<PresenterProvider<PowerInfoPresenter>> {
    private final PowerInfoModule module;
    private final Provider<TempHistory> modelProvider;

    public PowerInfoPresenterFactory(PowerInfoModule module,
            Provider<TempHistory> modelProvider) {
        // Checked only when assertions are enabled; a null argument would otherwise surface as a
        // NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override public PresenterProvider<PowerInfoPresenter> get() {
        return providePresenter();
    }

    public PresenterProvider<PowerInfoPresenter> providePresenter() {
        // The history is resolved on every call before the module is invoked, so each returned
        // provider wraps whatever modelProvider yields then; a null provider throws with this
        // message.
        return Preconditions.checkNotNull(
                module.providePresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PresenterProvider<PowerInfoPresenter>> create(PowerInfoModule module,
            Provider<TempHistory> modelProvider) {
        return new PowerInfoPresenterFactory(module, modelProvider);
    }
}
