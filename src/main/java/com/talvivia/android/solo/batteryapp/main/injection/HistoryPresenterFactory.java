/*
 * Dagger factory that yields a PresenterProvider for AboutPresenter. Each get takes a HistoryStore
 * from modelProvider and passes it to AboutModule2.providePresenter. The module and the store
 * source are set once, in the constructor.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.HistoryStore;
import com.talvivia.android.solo.batteryapp.main.presenter.AboutPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryPresenterFactory implements Factory<PresenterProvider<AboutPresenter>> {
    private final AboutModule2 module;
    private final Provider<HistoryStore> modelProvider;

    public HistoryPresenterFactory(AboutModule2 module, Provider<HistoryStore> modelProvider) {
        // These asserts run only when assertions are enabled; without them a null argument
        // surfaces as a NullPointerException at the first get.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override public PresenterProvider<AboutPresenter> get() {
        return providePresenter();
    }

    public PresenterProvider<AboutPresenter> providePresenter() {
        // The HistoryStore is fetched on each call before the module is invoked; if the module
        // returns null, this throws NullPointerException with the message below rather than
        // injecting null.
        return Preconditions.checkNotNull(
                module.providePresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PresenterProvider<AboutPresenter>> create(AboutModule2 module,
            Provider<HistoryStore> modelProvider) {
        return new HistoryPresenterFactory(module, modelProvider);
    }
}
