/*
 * Declares the bindings for the policy screen: a PolicyModel built as PolicyModelImpl, and a
 * presenter provider that builds PolicyPresenterImpl from that model. Unlike the separate wrapper
 * classes used for other screens, the provider is an anonymous class declared here.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.model.PolicyModel;
import com.talvivia.android.solo.batteryapp.main.model.impl.PolicyModelImpl;
import com.talvivia.android.solo.batteryapp.main.presenter.PolicyPresenter;
import com.talvivia.android.solo.batteryapp.main.presenter.impl.PolicyPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public final class PolicyModule {

    @Provides
    public PresenterProvider<PolicyPresenter> providePresenter(
            final PolicyModel model
    ) {
        // The anonymous provider captures the final model parameter, so every presenter it builds
        // shares that single PolicyModel.
        return new PresenterProvider<PolicyPresenter>() {
            @Override
            public PolicyPresenter get() {
                return createPresenter();
            }

            public PolicyPresenter createPresenter() {
                // Runs on each get, so every call returns a new presenter; nothing is cached.
                return new PolicyPresenterImpl(model);
            }
        };
    }

    @Provides
    public PolicyModel provideModel() {
        // The binding is unscoped, so each request for PolicyModel gets a new PolicyModelImpl.
        return new PolicyModelImpl();
    }
}
