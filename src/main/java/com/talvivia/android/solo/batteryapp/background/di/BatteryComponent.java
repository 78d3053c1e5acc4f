/*
 * Assembles the objects that fill a BatteryStatisticsService. The builder takes a required
 * AppComponent and an optional BatteryModule, and the constructor wires the providers once. The
 * Context and BatterySettings come from the AppComponent; the four collaborators and the
 * StatisticsView come from BatteryModule through the factory classes. inject() then gives the
 * service a StatisticsView and BatterySettings through the members injector. No provider here
 * caches its result, so each injection asks the module for new objects.
 */
package com.talvivia.android.solo.batteryapp.background.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.background.task.PowerEventListener;
import com.talvivia.android.solo.batteryapp.background.task.SaveTipNotifier;
import com.talvivia.android.solo.batteryapp.background.task.TimeSwitchScheduler;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService_MembersInjector;
import com.talvivia.android.solo.batteryapp.background.presenter.StatisticsView;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.save.mvp.LowPowerController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BatteryComponent implements BatteryInjector {
    /**
     * Created last in initialize(), because it needs analyzerProvider and utilsProvider to exist
     * first.
     */
    private MembersInjector<BatteryStatisticsService> membersInjector;

    private Provider<SaveTipNotifier> saveTipNotifierProvider;

    private Provider<Context> contextProvider;

    private Provider<PowerEventListener> powerEventListenerProvider;

    private Provider<LowPowerController> lowPowerControllerProvider;

    private Provider<TimeSwitchScheduler> timeSwitchSchedulerProvider;

    private Provider<StatisticsView> analyzerProvider;

    private Provider<BatterySettings> utilsProvider;

    private BatteryComponent(BatteryComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static BatteryComponentBuilder builder() {
        return new BatteryComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BatteryComponentBuilder builder) {
        this.saveTipNotifierProvider =
                StatisticsStoreFactory.create(builder.batteryModule);
        this.contextProvider =
                new Factory<Context>() {
                    private final AppComponent appComponent = builder.appModule;

                    @Override
                    public Context get() {
                        return Preconditions.checkNotNull(
                                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.powerEventListenerProvider =
                BatteryMonitorFactory.create(builder.batteryModule, contextProvider);
        this.lowPowerControllerProvider = SaveStoreFactory.create(builder.batteryModule);
        this.timeSwitchSchedulerProvider = StatisticsTrackerFactory.create(builder.batteryModule);
        this.analyzerProvider =
                BatteryAnalyzerFactory.create(
                        builder.batteryModule,
                        saveTipNotifierProvider,
                        powerEventListenerProvider,
                        lowPowerControllerProvider,
                        timeSwitchSchedulerProvider);
        this.utilsProvider =
                new Factory<BatterySettings>() {
                    private final AppComponent appComponent = builder.appModule;

                    @Override
                    public BatterySettings get() {
                        return Preconditions.checkNotNull(appComponent.getBatterySettings(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.membersInjector =
                BatteryStatisticsService_MembersInjector.create(analyzerProvider, utilsProvider);
    }

    @Override
    public void inject(BatteryStatisticsService statisticsService) {
        membersInjector.injectMembers(statisticsService);
    }

    public static final class BatteryComponentBuilder {
        private BatteryModule batteryModule;

        private AppComponent appModule;

        private BatteryComponentBuilder() {
        }

        /**
         * BatteryModule has a no-argument default, so setBatteryModule may be skipped.
         * AppComponent has none, so build() throws IllegalStateException naming that class when
         * setAppModule was never called.
         */
        public BatteryInjector build() {
            if (batteryModule == null) {
                this.batteryModule = new BatteryModule();
            }
            if (appModule == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BatteryComponent(this);
        }

        public BatteryComponentBuilder setBatteryModule(BatteryModule batteryModule) {
            // The setters reject null at once, so build() sees null only when a setter was never
            // called.
            this.batteryModule = Preconditions.checkNotNull(batteryModule);
            return this;
        }

        public BatteryComponentBuilder setAppModule(AppComponent appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
