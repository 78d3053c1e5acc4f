package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.BatteryTipProvider;
import com.talvivia.android.solo.batteryapp.main.presenter.AboutPresenter2;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryTemperatureActivity;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryTemperatureActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires BatteryTemperatureActivity in three steps: BatteryTipProvider from AboutModule, then an
 * AboutPresenter2 provider, then the members injector. Providers are unscoped.
 */
public final class BatteryTemperatureActivityComponent implements BatteryTemperatureComponent {
    private Provider<BatteryTipProvider> modelProvider;
    private Provider<PresenterProvider<AboutPresenter2>> presenterProvider;
    private MembersInjector<BatteryTemperatureActivity> temperatureInjector;

    private BatteryTemperatureActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keep this order. Each create call takes the field assigned on the line before it, and moving
     * a line up would pass null.
     */
    private void initialize(final Builder builder) {
        this.modelProvider = AboutModelFactory.create(builder.temperatureModule);
        this.presenterProvider = AboutWrapperFactory.create(builder.temperatureModule, modelProvider);
        this.temperatureInjector = BatteryTemperatureActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(BatteryTemperatureActivity activity) {
        temperatureInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AboutModule temperatureModule;
        private AppComponent appComponent;

        private Builder() {}

        public BatteryTemperatureComponent build() {
            // A missing module is replaced by a default. appComponent must be set, or build()
            // throws IllegalStateException.
            if (temperatureModule == null) {
                this.temperatureModule = new AboutModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BatteryTemperatureActivityComponent(this);
        }

        public Builder temperatureModule(AboutModule temperatureModule) {
            // A null argument throws at once rather than being replaced by the default module.
            this.temperatureModule = Preconditions.checkNotNull(temperatureModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
