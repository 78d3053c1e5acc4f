/*
 * Wires the boost component: the builder gathers two modules and the app-wide component, then
 * initialize chains providers so each activity's members injector can pull presenter providers and
 * battery settings. Context and battery settings come from the app component, the settings model
 * is built from them through the settings module, and the presenter provider combines that with a
 * boost model. Providers are set up once at build time but resolve values lazily, on each
 * injection. Calls must go builder, baseComponent, build, then inject; build fails without an app
 * component.
 */
package com.talvivia.android.solo.batteryapp.boost.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.boost.model.BoostModel;
import com.talvivia.android.solo.batteryapp.boost.presenter.BoostPresenter;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostActivity;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostActivityMembersInjector;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostBarActivity;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostBarActivityMembersInjector;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.settings.di.SettingsModelFactory;
import com.talvivia.android.solo.batteryapp.settings.di.SettingsModule;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBoostComponent implements BoostComponent {
    /**
     * Every provider field is assigned once in initialize and not reassigned afterwards.
     */
    private Provider<Context> contextProvider;
    private Provider<BatterySettings> deviceHelperProvider;
    private Provider<SettingsModel> settingsProvider;
    private Provider<BoostModel> modelProvider;
    private Provider<PresenterProvider<BoostPresenter>> presenterProvider;
    private MembersInjector<BoostActivity> boostActivityInjector;
    private MembersInjector<BoostBarActivity> boostBarActivityInjector;

    private DaggerBoostComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is created after the providers it takes: settingsProvider needs both
     * parent-backed providers, and presenterProvider needs modelProvider and settingsProvider
     * before the injectors wrap it.
     */
    private void initialize(final Builder builder) {
        this.modelProvider = BoostModelFactory.create(builder.boostModule);
        // Both providers below take their values from the parent component
        this.contextProvider = new Factory<Context>() {
            // Captured when the provider is created, so a later change to the builder does not
            // affect it.
            private final AppComponent appComponent = builder.baseComponent;

            @Override
            public Context get() {
                // Throws if the parent component hands back a null context.
                return Preconditions.checkNotNull(appComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.deviceHelperProvider = new Factory<BatterySettings>() {
            private final AppComponent appComponent = builder.baseComponent;

            @Override
            public BatterySettings get() {
                return Preconditions.checkNotNull(appComponent.getBatterySettings(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.settingsProvider = SettingsModelFactory.create(builder.settingsModule, contextProvider, deviceHelperProvider);
        this.presenterProvider = BoostPresenterProviderFactory.create(builder.boostModule, modelProvider, settingsProvider);
        this.boostActivityInjector = BoostActivityMembersInjector.create(presenterProvider);
        // The bar activity also receives battery settings, taken straight from the parent
        // component.
        this.boostBarActivityInjector = BoostBarActivityMembersInjector.create(presenterProvider, deviceHelperProvider);
    }

    @Override
    public void inject(BoostActivity activity) {
        boostActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(BoostBarActivity activity) {
        boostBarActivityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private BoostModule boostModule;
        private SettingsModule settingsModule;
        private AppComponent baseComponent;

        private Builder() {
        }

        public BoostComponent build() {
            // Missing modules fall back to defaults, but the app component has no default and must
            // be supplied through baseComponent.
            if (boostModule == null) {
                this.boostModule = new BoostModule();
            }
            if (settingsModule == null) {
                this.settingsModule = new SettingsModule();
            }
            if (baseComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBoostComponent(this);
        }

        public Builder boostModule(BoostModule boostModule) {
            // Passing null throws NullPointerException here rather than falling back to the
            // default module in build.
            this.boostModule = Preconditions.checkNotNull(boostModule);
            return this;
        }

        public Builder baseComponent(AppComponent appComponent) {
            this.baseComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

    }
}
