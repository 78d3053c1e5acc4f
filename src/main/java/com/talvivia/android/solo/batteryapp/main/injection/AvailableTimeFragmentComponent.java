/*
 * Wires an AvailableTimeFragment to its presenter source. The Builder holds an
 * AvailableTimeModule, defaulted if unset, and an AppComponent that must be set. The constructor
 * builds an AdTracker provider, feeds it to the presenter-provider factory, and wraps that in the
 * fragment's members injector. inject() only forwards to that injector, so build() must succeed
 * first.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.AdTracker;
import com.talvivia.android.solo.batteryapp.main.presenter.AvailableTimePresenter;
import com.talvivia.android.solo.batteryapp.main.view.impl.AvailableTimeFragment;
import com.talvivia.android.solo.batteryapp.main.view.impl.AvailableTimeFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailableTimeFragmentComponent implements AvailableTimeComponent {
    private Provider<AdTracker> modelProvider;
    private Provider<PresenterProvider<AvailableTimePresenter>> presenterProvider;
    private MembersInjector<AvailableTimeFragment> availableTimeInjector;

    private AvailableTimeFragmentComponent(Builder builder) {
        // The constructor is private and reached only from Builder.build with this, so the assert
        // cannot fail; it is checked only when assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Order matters: the presenter factory receives modelProvider as an argument, so the model
        // provider must exist before that call, and the injector needs presenterProvider in turn.
        this.modelProvider = AvailableTimeModelFactory.create(builder.availableTimeModule);
        this.presenterProvider = AvailableTimePresenterFactory.create(builder.availableTimeModule, modelProvider);
        this.availableTimeInjector = AvailableTimeFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(AvailableTimeFragment fragment) {
        availableTimeInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AvailableTimeModule availableTimeModule;
        private AppComponent appComponent;

        private Builder() {}

        public AvailableTimeComponent build() {
            // With no module supplied, a fresh AvailableTimeModule is used. The AppComponent check
            // comes after and throws IllegalStateException, so nothing is constructed without one.
            if (availableTimeModule == null) {
                this.availableTimeModule = new AvailableTimeModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AvailableTimeFragmentComponent(this);
        }

        public Builder availableTimeModule(AvailableTimeModule availableTimeModule) {
            // Preconditions.checkNotNull throws NullPointerException on null, so this setter
            // cannot clear a module; leaving it uncalled is the way to get the default.
            this.availableTimeModule = Preconditions.checkNotNull(availableTimeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
