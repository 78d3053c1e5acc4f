/*
 * Dagger factory for the battery-health charge presenter provider. On each get it takes a
 * NotificationHelper from modelProvider and passes it to
 * BatteryHealthChargeModule.providePresenter. The module and the helper source are set once in the
 * constructor and then read only.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.NotificationHelper;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryHealthChargePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BatteryHealthChargePresenterFactory implements
        Factory<PresenterProvider<BatteryHealthChargePresenter>> {
    private final BatteryHealthChargeModule module;
    private final Provider<NotificationHelper> modelProvider;

    public BatteryHealthChargePresenterFactory(BatteryHealthChargeModule module,
            Provider<NotificationHelper> modelProvider) {
        // Both asserts take effect only when assertions are enabled; if they are off, a null
        // argument surfaces as a NullPointerException when get is first called.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override public PresenterProvider<BatteryHealthChargePresenter> get() {
        return providePresenter();
    }

    public PresenterProvider<BatteryHealthChargePresenter> providePresenter() {
        // The helper is fetched first on every call, so repeated gets can wrap different helper
        // instances if modelProvider yields new ones; a null result throws with the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PresenterProvider<BatteryHealthChargePresenter>> create(
            BatteryHealthChargeModule module, Provider<NotificationHelper> modelProvider) {
        return new BatteryHealthChargePresenterFactory(module, modelProvider);
    }
}
