/*
 * Wires a ChargeSpeedActivity to its presenter source by combining two modules with values from
 * the AppComponent. Context and BatterySettings providers read from the AppComponent feed a
 * ConfigLoader factory from ChargeSpeedModule. A ChargingDailyRepository provider comes from
 * MainModule. The presenter-provider factory takes the loader and repository providers, and its
 * result goes to the activity's members injector, which inject() forwards to.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.main.data2.ChargingDailyRepository;
import com.talvivia.android.solo.batteryapp.main.data2.ConfigLoader;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargeSpeedPresenter;
import com.talvivia.android.solo.batteryapp.main.view.impl.ChargeSpeedActivity;
import com.talvivia.android.solo.batteryapp.main.view.impl.ChargeSpeedActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChargeSpeedActivityComponent implements ChargeSpeedComponent {
    private Provider<ConfigLoader> loaderProvider;
    private Provider<Context> contextProvider;
    private Provider<BatterySettings> utilsProvider;
    private Provider<ChargingDailyRepository> modelProvider;
    private Provider<PresenterProvider<ChargeSpeedPresenter>> presenterProvider;
    private MembersInjector<ChargeSpeedActivity> injector;

    private ChargeSpeedActivityComponent(Builder builder) {
        // Only Builder.build reaches this private constructor, so builder is non-null; the assert
        // is checked only when assertions are on.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The anonymous factory copies builder.appComponent into a field at this point; build()
        // has already thrown if it was null.
        this.contextProvider = new Factory<Context>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Context get() {
                return provideContext();
            }

            public Context provideContext() {
                // The Context is requested from appComponent on every get(), and a null answer
                // throws NullPointerException with this message when a dependent asks, not while
                // building.
                return Preconditions.<Context>checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.utilsProvider = new Factory<BatterySettings>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public BatterySettings get() {
                return provideBatterySettings();
            }

            public BatterySettings provideBatterySettings() {
                // As with the Context, BatterySettings is requested anew on each get(), and a null
                // result is rejected with NullPointerException.
                return Preconditions.<BatterySettings>checkNotNull(appComponent.getBatterySettings(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // contextProvider and utilsProvider must already be assigned because this factory is
        // created from both; moving this line above them would pass null.
        this.loaderProvider = ChargeSpeedModelFactory.create(builder.chargeSpeedModule, contextProvider, utilsProvider);
        // ModelFactory calls MainModule.provideModel on every get(), so each lookup yields a new
        // ChargingDailyRepositoryImpl rather than a shared one.
        this.modelProvider = ModelFactory.create(builder.mainModule);
        // This needs loaderProvider and modelProvider, so it comes after both, and the injector on
        // the next line comes after this.
        this.presenterProvider = ChargeSpeedWrapperFactory.create(builder.chargeSpeedModule, loaderProvider, modelProvider);
        this.injector = ChargeSpeedActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ChargeSpeedActivity activity) {
        injector.injectMembers(activity);
    }

    public static final class Builder {
        private ChargeSpeedModule chargeSpeedModule;
        private MainModule mainModule;
        private AppComponent appComponent;

        private Builder() {}

        public ChargeSpeedComponent build() {
            // Both modules fall back to new defaults when absent. Because this Builder has no
            // setter for mainModule, that branch always supplies a new MainModule. Only a missing
            // appComponent is fatal, via IllegalStateException.
            if (chargeSpeedModule == null) {
                this.chargeSpeedModule = new ChargeSpeedModule();
            }
            if (mainModule == null) {
                this.mainModule = new MainModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ChargeSpeedActivityComponent(this);
        }

        public Builder chargeSpeedModule(ChargeSpeedModule chargeSpeedModule) {
            this.chargeSpeedModule = Preconditions.checkNotNull(chargeSpeedModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
