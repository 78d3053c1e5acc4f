/*
 * Dagger factory for the policy presenter provider. Each get asks modelProvider for a PolicyModel
 * and passes it to PolicyModule.providePresenter. The module and the model source are fixed when
 * the factory is built.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.model.PolicyModel;
import com.talvivia.android.solo.batteryapp.main.presenter.PolicyPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PolicyPresenterFactory implements Factory<PresenterProvider<PolicyPresenter>> {
    private final PolicyModule module;
    private final Provider<PolicyModel> modelProvider;

    public PolicyPresenterFactory(PolicyModule module,
            Provider<PolicyModel> modelProvider) {
        // These asserts run only when assertions are enabled; without them a null argument
        // surfaces as a NullPointerException at the first get.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override public PresenterProvider<PolicyPresenter> get() {
        return providePresenter();
    }

    public PresenterProvider<PolicyPresenter> providePresenter() {
        // The model is fetched again on every call before the module runs, so separate gets may
        // wrap different models; a null provider throws with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PresenterProvider<PolicyPresenter>> create(PolicyModule module,
            Provider<PolicyModel> modelProvider) {
        return new PolicyPresenterFactory(module, modelProvider);
    }
}
