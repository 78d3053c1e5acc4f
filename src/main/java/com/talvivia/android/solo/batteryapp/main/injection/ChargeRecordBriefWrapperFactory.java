/*
 * Dagger factory for the charge record brief presenter provider. Each get pulls a ChargeMonitor
 * from the injected provider, hands it to ChargeRecordBriefModule.provideWrapper and returns the
 * result, so every call yields a new wrapper.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ChargeMonitor;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargeRecordBriefPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChargeRecordBriefWrapperFactory implements Factory<PresenterProvider<ChargeRecordBriefPresenter>> {
    private final ChargeRecordBriefModule module;
    private final Provider<ChargeMonitor> provider;

    public ChargeRecordBriefWrapperFactory(ChargeRecordBriefModule module, Provider<ChargeMonitor> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public PresenterProvider<ChargeRecordBriefPresenter> get() {
        return createWrapper();
    }

    public PresenterProvider<ChargeRecordBriefPresenter> createWrapper() {
        // The monitor is fetched on every call; when the ChargeMonitor provider is the model
        // factory, each wrapper gets its own new ChargeMonitorImpl. A null wrapper raises a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideWrapper(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PresenterProvider<ChargeRecordBriefPresenter>> create(
            ChargeRecordBriefModule module, Provider<ChargeMonitor> provider) {
        return new ChargeRecordBriefWrapperFactory(module, provider);
    }
}
