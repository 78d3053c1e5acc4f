/*
 * Wires a ChargingCalendarActivity to its presenter source using MainModule. The Builder defaults
 * that module and requires an AppComponent. initialize() creates a ModelFactory for the
 * repository, a PresenterFactory that draws from it, and the activity's members injector over the
 * presenter factory. Each get() on the presenter factory pulls a fresh repository and wraps it in
 * a new ModelPresenterFactory.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ChargingDailyRepository;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargingCalendarPresenter;
import com.talvivia.android.solo.batteryapp.main.view.impl.ChargingCalendarActivity;
import com.talvivia.android.solo.batteryapp.main.view.impl.ChargingCalendarActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChargingCalendarActivityComponent implements ChargingCalendarComponent {
    private Provider<ChargingDailyRepository> modelProvider;
    private Provider<PresenterProvider<ChargingCalendarPresenter>> presenterProvider;
    private MembersInjector<ChargingCalendarActivity> calendarInjector;

    private ChargingCalendarActivityComponent(Builder builder) {
        // builder is the Builder that called this private constructor, so it is non-null; the
        // assert runs only with assertions enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // modelProvider must exist before PresenterFactory is created, since PresenterFactory
        // stores it and its own assert rejects null.
        this.modelProvider = ModelFactory.create(builder.calendarModule);
        this.presenterProvider = PresenterFactory.create(builder.calendarModule, modelProvider);
        this.calendarInjector = ChargingCalendarActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ChargingCalendarActivity activity) {
        calendarInjector.injectMembers(activity);
    }

    public static final class Builder {
        private MainModule calendarModule;
        private AppComponent appComponent;

        private Builder() {}

        public ChargingCalendarComponent build() {
            // Without a supplied calendarModule, a new MainModule is used. Without an
            // appComponent, build() throws IllegalStateException and no component is made.
            if (calendarModule == null) {
                this.calendarModule = new MainModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ChargingCalendarActivityComponent(this);
        }

        public Builder calendarModule(MainModule calendarModule) {
            // Null is rejected with NullPointerException, so a module set earlier cannot be
            // cleared through this setter.
            this.calendarModule = Preconditions.checkNotNull(calendarModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
