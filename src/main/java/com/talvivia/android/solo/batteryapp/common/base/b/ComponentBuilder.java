/*
 * Implements AppComponent by wiring one provider per dependency in dependency order. Context and
 * application come from AppModule on every call, while SettingPreference and BatterySettings are
 * wrapped in DoubleCheck, so each is created once per component and then reused. The nested
 * Builder must receive an AppModule before build, which then runs initialize.
 */
package com.talvivia.android.solo.batteryapp.common.base.b;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.d.SettingPreference;
import com.talvivia.android.solo.batteryapp.common.d.SettingPreferenceFactory;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettingsFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentBuilder implements AppComponent {
    private Provider<SoloBatteryApplication> applicationProvider;
    private Provider<Context> contextProvider;

    private Provider<SettingPreference> settingPreferenceProvider;
    private Provider<BatterySettings> batterySettingsProvider;


    private ComponentBuilder(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.contextProvider = ContextFactory.create(builder.appModule);
        this.applicationProvider = ApplicationFactory.create(builder.appModule);
        // The no-op members injector injects no fields after construction, so SettingPreference
        // gets only what its factory passes in.
        this.settingPreferenceProvider = DoubleCheck.provider(SettingPreferenceFactory.create(
                MembersInjectors.<SettingPreference>noOp(), contextProvider));
        this.batterySettingsProvider = DoubleCheck.provider(BatterySettingsFactory.create(settingPreferenceProvider));
    }


    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public BatterySettings getBatterySettings() {
        return batterySettingsProvider.get();
    }


    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // Calling build without appModule fails here with IllegalStateException naming
            // AppModule's canonical class name, instead of a null module failing later.
            if (this.appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new ComponentBuilder(this);
        }

        public Builder appModule(AppModule appModule) {
            // A null module is rejected here, when it is passed, instead of at build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
