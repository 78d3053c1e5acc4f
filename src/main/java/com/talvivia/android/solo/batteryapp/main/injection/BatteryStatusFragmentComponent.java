/*
 * Wires a BatteryStatusFragment to its presenter source. The Builder holds a BatteryMainModule,
 * defaulted when absent, and a required AppComponent. initialize() builds a CardSource provider
 * from that module, gives it to the presenter-provider factory, and wraps the result in the
 * fragment's members injector. inject() just delegates to that injector.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.CardSource;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryStatusPresenter;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryStatusFragment;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryStatusFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BatteryStatusFragmentComponent implements BatteryStatusComponent {
    private Provider<CardSource> cardSourceProvider;
    private Provider<PresenterProvider<BatteryStatusPresenter>> presenterProvider;
    private MembersInjector<BatteryStatusFragment> statusInjector;

    private BatteryStatusFragmentComponent(Builder builder) {
        // Only Builder.build invokes this private constructor, always with itself, so builder is
        // non-null; the check runs only with assertions on.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // cardSourceProvider is created first because the presenter factory receives it, and the
        // injector in turn receives presenterProvider.
        this.cardSourceProvider = CardSourceFactory.create(builder.statusModule);
        this.presenterProvider = MainPresenterFactory3.create(builder.statusModule, cardSourceProvider);
        this.statusInjector = BatteryStatusFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(BatteryStatusFragment fragment) {
        statusInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private BatteryMainModule statusModule;
        private AppComponent appComponent;

        private Builder() {}

        public BatteryStatusComponent build() {
            // A null statusModule is replaced by a new BatteryMainModule, but a null appComponent
            // makes build() throw IllegalStateException instead of returning a component.
            if (statusModule == null) {
                this.statusModule = new BatteryMainModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BatteryStatusFragmentComponent(this);
        }

        public Builder statusModule(BatteryMainModule statusModule) {
            // Preconditions.checkNotNull throws NullPointerException for null, so the default is
            // reached only by not calling this setter.
            this.statusModule = Preconditions.checkNotNull(statusModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
