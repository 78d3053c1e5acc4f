/*
 * Wires a BatteryNotebookActivity to its presenter source. The Builder takes an optional
 * BatteryNotebookModule and a required AppComponent. The constructor builds a ShareHelper
 * provider, passes it to the presenter-provider factory, and hands the result to the activity's
 * members injector. inject() forwards to that injector and does nothing else.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ShareHelper;
import com.talvivia.android.solo.batteryapp.main.presenter.BatteryNotebookPresenter;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryNotebookActivity;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryNotebookActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BatteryNotebookActivityComponent implements BatteryNotebookComponent {
    private Provider<ShareHelper> modelProvider;
    private Provider<PresenterProvider<BatteryNotebookPresenter>> presenterProvider;
    private MembersInjector<BatteryNotebookActivity> notebookInjector;

    private BatteryNotebookActivityComponent(Builder builder) {
        // Reached only through Builder.build, which passes itself, so builder is never null; the
        // assert only fires when assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The presenter factory takes modelProvider as input, so it must be built first; likewise
        // the injector consumes presenterProvider, fixing the order of all three lines.
        this.modelProvider = BatteryNotebookModelFactory.create(builder.notebookModule);
        this.presenterProvider = BatteryNotebookPresenterFactory.create(builder.notebookModule, modelProvider);
        this.notebookInjector = BatteryNotebookActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(BatteryNotebookActivity activity) {
        notebookInjector.injectMembers(activity);
    }

    public static final class Builder {
        private BatteryNotebookModule notebookModule;
        private AppComponent appComponent;

        private Builder() {}

        public BatteryNotebookComponent build() {
            // If notebookModule was never set, a new BatteryNotebookModule fills it in;
            // appComponent has no fallback, and its absence ends in IllegalStateException.
            if (notebookModule == null) {
                this.notebookModule = new BatteryNotebookModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BatteryNotebookActivityComponent(this);
        }

        public Builder notebookModule(BatteryNotebookModule notebookModule) {
            // A null argument throws NullPointerException rather than resetting the module, so
            // only an uncalled setter yields the default.
            this.notebookModule = Preconditions.checkNotNull(notebookModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
