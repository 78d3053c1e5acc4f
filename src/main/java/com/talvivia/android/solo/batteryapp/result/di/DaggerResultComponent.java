/*
 * Dagger component that fills ResultFragment's injected members from a chain of providers. Context
 * and BatterySettings come from the AppComponent, a GuideFactory is built from them, and a
 * PresenterProvider for GuideDelegate is built from that factory. None of these providers keeps
 * its result, so each inject call builds a new GuideFactory and a new PresenterProvider. The
 * Builder must be given an AppComponent, while the ResultModule is optional.
 */
package com.talvivia.android.solo.batteryapp.result.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.result.delegate.GuideDelegate;
import com.talvivia.android.solo.batteryapp.result.guide.GuideFactory;
import com.talvivia.android.solo.batteryapp.result.view.ResultFragment;
import com.talvivia.android.solo.batteryapp.result.view.ResultFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerResultComponent implements ResultComponent {
    private Provider<Context> contextProvider;

    private Provider<BatterySettings> utilsProvider;

    private Provider<GuideFactory> modelProvider;

    private Provider<PresenterProvider<GuideDelegate>> presenterProvider;

    private MembersInjector<ResultFragment> fragmentMembersInjector;

    private DaggerResultComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Each get asks the AppComponent again and throws a NullPointerException if it returns
        // null.
        this.contextProvider = new Factory<Context>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(
                        appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.utilsProvider = new Factory<BatterySettings>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public BatterySettings get() {
                return Preconditions.checkNotNull(
                        appComponent.getBatterySettings(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Built after the two providers above, which it needs; ResultModelFactory asserts that
        // they are non-null.
        this.modelProvider = ResultModelFactory.create(builder.resultModule, contextProvider, utilsProvider);

        this.presenterProvider = ResultPresenterFactory.create(builder.resultModule, modelProvider);

        // Last in the chain, because the fragment injector needs the presenter provider.
        this.fragmentMembersInjector = ResultFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ResultFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }


    public static final class Builder {
        private ResultModule resultModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public ResultComponent build() {
            // A missing module is created with its no-argument constructor.
            if (resultModule == null) {
                this.resultModule = new ResultModule();
            }
            // Unlike the module, the AppComponent has no default, so build throws
            // IllegalStateException without it.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerResultComponent(this);
        }

        public Builder setResultModule(ResultModule resultModule) {
            // Null is rejected with a NullPointerException rather than falling back to the default
            // module.
            this.resultModule = Preconditions.checkNotNull(resultModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
