/*
 * Adapts MainModule.providePresenter to the provider interface by pulling a repository from
 * modelProvider and passing it to the module on every get().
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ChargingDailyRepository;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargingCalendarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory {
    private final MainModule module;
    private final Provider<ChargingDailyRepository> modelProvider;

    public PresenterFactory(MainModule module, Provider<ChargingDailyRepository> modelProvider) {
        // Both arguments are checked only when assertions are enabled; otherwise a null shows up
        // later, when get() first uses it.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public PresenterProvider<ChargingCalendarPresenter> providePresenter() {
        // Each call takes a fresh repository from modelProvider; with ModelFactory behind it, that
        // is a new ChargingDailyRepositoryImpl every time. A null from the module throws
        // NullPointerException.
        return Preconditions.<PresenterProvider<ChargingCalendarPresenter>>checkNotNull(module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PresenterProvider<ChargingCalendarPresenter>> create(MainModule module, Provider<ChargingDailyRepository> modelProvider) {
        // The static create() and the public constructor both yield the same object; the
        // components in this package use create().
        return new PresenterFactory(module, modelProvider);
    }

    @Override
    public Object get() {
        return providePresenter();
    }
}
