/*
 * Wires a BatteryHealthChargeActivity to its presenter source. A Builder gathers a
 * BatteryHealthChargeModule, replaced by a default when absent, and a mandatory AppComponent.
 * initialize() links a NotificationHelper provider to the presenter-provider factory and then to
 * the activity's members injector. inject() simply delegates to that injector.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.NotificationHelper;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryHealthChargePresenter;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryHealthChargeActivity;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryHealthChargeActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BatteryHealthChargeActivityComponent implements BatteryHealthChargeComponent {
    private Provider<NotificationHelper> modelProvider;
    private Provider<PresenterProvider<BatteryHealthChargePresenter>> presenterProvider;
    private MembersInjector<BatteryHealthChargeActivity> healthInjector;

    private BatteryHealthChargeActivityComponent(Builder builder) {
        // builder is always the Builder that called this private constructor, so it is non-null;
        // the assert is evaluated only with assertions enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The three assignments run in dependency order: modelProvider feeds the presenter
        // factory, and presenterProvider feeds the members injector, so none can be moved ahead of
        // its input.
        this.modelProvider = BatteryHealthChargeModelFactory.create(builder.healthModule);
        this.presenterProvider = BatteryHealthChargePresenterFactory.create(builder.healthModule, modelProvider);
        this.healthInjector = BatteryHealthChargeActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(BatteryHealthChargeActivity activity) {
        healthInjector.injectMembers(activity);
    }

    public static final class Builder {
        private BatteryHealthChargeModule healthModule;
        private AppComponent appComponent;

        private Builder() {}

        public BatteryHealthChargeComponent build() {
            // An unset healthModule becomes a new BatteryHealthChargeModule. An unset appComponent
            // instead aborts with IllegalStateException, since no default exists for it.
            if (healthModule == null) {
                this.healthModule = new BatteryHealthChargeModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BatteryHealthChargeActivityComponent(this);
        }

        public Builder healthModule(BatteryHealthChargeModule healthModule) {
            // Passing null throws NullPointerException via Preconditions.checkNotNull, leaving the
            // earlier value unchanged.
            this.healthModule = Preconditions.checkNotNull(healthModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
