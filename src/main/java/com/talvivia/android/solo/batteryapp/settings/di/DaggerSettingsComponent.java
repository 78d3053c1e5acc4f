/*
 * Builds the settings screen's object graph by hand. Two factories read Context and
 * BatterySettings from the required AppComponent. Those feed a SettingsModel factory, whose output
 * feeds a presenter-provider factory, which in turn feeds the members injector that inject uses on
 * a SettingsActivity. No provider caches its result, so each get builds new objects down the
 * chain. A Builder must have an AppComponent before build; the SettingsModule falls back to a
 * fresh instance.
 */
package com.talvivia.android.solo.batteryapp.settings.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;
import com.talvivia.android.solo.batteryapp.settings.presenter.SettingsPresenter;
import com.talvivia.android.solo.batteryapp.settings.view.impl.SettingsActivity;
import com.talvivia.android.solo.batteryapp.settings.view.impl.SettingsActivityInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsComponent implements SettingsComponent {
    /**
     * Each get asks the AppComponent again; a null Context fails at once through
     * Preconditions.checkNotNull with a NullPointerException rather than passing null on.
     */
    private Provider<Context> contextProvider;

    private Provider<BatterySettings> utilsProvider;

    private Provider<SettingsModel> modelProvider;

    private Provider<PresenterProvider<SettingsPresenter>> presenterProvider;

    /**
     * Final step of the chain; it receives only presenterProvider and sets the activity's members
     * from it.
     */
    private MembersInjector<SettingsActivity> settingsActivityInjector;

    private DaggerSettingsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider is built from ones assigned above it, so moving a step
     * earlier would hand a null provider to the next factory.
     */
    private void initialize(final Builder builder) {
        this.contextProvider =
                new Factory<Context>() {
                    // Read from the builder once, when this factory is created, so later changes
                    // to the builder do not reach it.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Context get() {
                        return provideContext();
                    }

                    public Context provideContext() {
                        return Preconditions.checkNotNull(
                                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.utilsProvider =
                new Factory<BatterySettings>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public BatterySettings get() {
                        return provideUtils();
                    }

                    public BatterySettings provideUtils() {
                        return Preconditions.checkNotNull(
                                appComponent.getBatterySettings(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.modelProvider =
                SettingsModelFactory.create(
                        builder.settingsModule, contextProvider, utilsProvider);

        this.presenterProvider =
                PresenterFactory.create(builder.settingsModule, modelProvider);

        this.settingsActivityInjector = SettingsActivityInjector.create(presenterProvider);
    }

    @Override
    public void inject(SettingsActivity activity) {
        // Uses the injector set in initialize; each call fills the given activity with a newly
        // provided presenter provider.
        settingsActivityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private SettingsModule settingsModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public SettingsComponent build() {
            // A missing module is not an error, because SettingsModule has no state and a default
            // instance works.
            if (settingsModule == null) {
                this.settingsModule = new SettingsModule();
            }
            // The AppComponent has no default, because Context and BatterySettings come only from
            // it.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingsComponent(this);
        }

        public Builder setSettingsModule(SettingsModule settingsModule) {
            this.settingsModule = Preconditions.checkNotNull(settingsModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
