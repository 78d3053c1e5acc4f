/*
 * Wires a BatteryTempActivity to two sources. One is a presenter provider built from a
 * ChargeRecordModule and its SettingsStore provider. The other is a BatterySettings provider read
 * from the AppComponent. The Builder requires the AppComponent and defaults the module.
 * initialize() builds both providers and passes them together to the activity's members injector.
 * inject() then forwards to that injector.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.main.data2.SettingsStore;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryTempPresenter;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryTempActivity;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryTempActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BatteryTempActivityComponent implements BatteryTempComponent {
    private Provider<SettingsStore> modelProvider;
    private Provider<PresenterProvider<BatteryTempPresenter>> presenterProvider;
    private Provider<BatterySettings> utilsProvider;
    private MembersInjector<BatteryTempActivity> injector;

    private BatteryTempActivityComponent(Builder builder) {
        // builder is the calling Builder, so it is non-null; the assert runs only with assertions
        // enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // modelProvider is assigned first because the presenter factory on the next line takes it
        // as input.
        this.modelProvider = ChargeRecordModelFactory.create(builder.tempModule);
        this.presenterProvider = ChargeRecordWrapperFactory.create(builder.tempModule, modelProvider);
        // The anonymous factory copies builder.appComponent into a field when initialize() runs;
        // build() has already rejected a null appComponent, so that field is non-null.
        this.utilsProvider = new Factory<BatterySettings>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public BatterySettings get() {
                // The settings are fetched from appComponent on every get() rather than once. A
                // null result throws NullPointerException with this message at lookup time, not
                // during build().
                return Preconditions.<BatterySettings>checkNotNull(appComponent.getBatterySettings(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Both presenterProvider and utilsProvider must be assigned before this call, because the
        // injector is created with both.
        this.injector = BatteryTempActivityMembersInjector.create(presenterProvider, utilsProvider);
    }

    @Override
    public void inject(BatteryTempActivity activity) {
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private ChargeRecordModule tempModule;
        private AppComponent appComponent;

        private Builder() {}

        public BatteryTempComponent build() {
            // A missing tempModule becomes a new ChargeRecordModule. A missing appComponent throws
            // IllegalStateException, which also guarantees that the settings factory above never
            // captures null.
            if (tempModule == null) {
                this.tempModule = new ChargeRecordModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BatteryTempActivityComponent(this);
        }

        public Builder tempModule(ChargeRecordModule tempModule) {
            this.tempModule = Preconditions.checkNotNull(tempModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
