package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ChargeMonitor;
import com.talvivia.android.solo.batteryapp.main.presenter.ChargeRecordBriefPresenter;
import com.talvivia.android.solo.batteryapp.main.view.impl.ChargeRecordBriefActivity;
import com.talvivia.android.solo.batteryapp.main.view.impl.ChargeRecordBriefActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires ChargeRecordBriefActivity in three steps: ChargeMonitor from ChargeRecordBriefModule, then
 * the presenter provider, then the members injector. Nothing is scoped.
 */
public final class ChargeRecordBriefActivityComponent implements ChargeRecordBriefComponent {
    private Provider<ChargeMonitor> modelProvider;
    private Provider<PresenterProvider<ChargeRecordBriefPresenter>> presenterProvider;
    private MembersInjector<ChargeRecordBriefActivity> recordInjector;

    private ChargeRecordBriefActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keep this order. The presenter factory takes modelProvider and the injector takes
     * presenterProvider, so each must be set first.
     */
    private void initialize(final Builder builder) {
        this.modelProvider = ChargeRecordBriefModelFactory.create(builder.recordModule);
        this.presenterProvider = ChargeRecordBriefWrapperFactory.create(builder.recordModule, modelProvider);
        this.recordInjector = ChargeRecordBriefActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ChargeRecordBriefActivity activity) {
        recordInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ChargeRecordBriefModule recordModule;
        private AppComponent appComponent;

        private Builder() {}

        public ChargeRecordBriefComponent build() {
            // The module is defaulted when unset. A missing appComponent throws
            // IllegalStateException.
            if (recordModule == null) {
                this.recordModule = new ChargeRecordBriefModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ChargeRecordBriefActivityComponent(this);
        }

        public Builder recordModule(ChargeRecordBriefModule recordModule) {
            // Throws on null here, so build() never defaults an explicitly passed null.
            this.recordModule = Preconditions.checkNotNull(recordModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
