/*
 * Dagger factory for the shuffle presenter provider. Each get pulls an AdController from
 * modelProvider and passes it to ShuffleModule.providePresenter. The module and the controller
 * source are fixed at construction.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.AdController;
import com.talvivia.android.solo.batteryapp.main.presenter.ShufflePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShufflePresenterFactory implements Factory<PresenterProvider<ShufflePresenter>> {
    private final ShuffleModule module;
    private final Provider<AdController> modelProvider;

    public ShufflePresenterFactory(ShuffleModule module,
            Provider<AdController> modelProvider) {
        // These asserts run only when assertions are enabled; without them a null argument
        // surfaces as a NullPointerException at the first get.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override public PresenterProvider<ShufflePresenter> get() {
        return providePresenter();
    }

    public PresenterProvider<ShufflePresenter> providePresenter() {
        // The controller is fetched again on each call before the module runs, so separate gets
        // may wrap different controllers; a null provider throws with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PresenterProvider<ShufflePresenter>> create(ShuffleModule module,
            Provider<AdController> modelProvider) {
        return new ShufflePresenterFactory(module, modelProvider);
    }
}
