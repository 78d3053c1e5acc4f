/*
 * Wires an AboutActivity to its presenter source. The Builder collects an AboutModule2 and a
 * required AppComponent. The private constructor chains a HistoryStore provider into a
 * presenter-provider factory and then into a members injector. inject() hands the activity to that
 * injector, so callers must go through builder(), appComponent(...) and build() first.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.HistoryStore;
import com.talvivia.android.solo.batteryapp.main.presenter.AboutPresenter;
import com.talvivia.android.solo.batteryapp.main.view.impl.AboutActivity;
import com.talvivia.android.solo.batteryapp.main.view.impl.AboutActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutActivityComponent implements AboutComponent {
    private Provider<HistoryStore> modelProvider;
    private Provider<PresenterProvider<AboutPresenter>> presenterProvider;
    private MembersInjector<AboutActivity> aboutInjector;

    private AboutActivityComponent(Builder builder) {
        // Only Builder.build calls this private constructor, passing itself, so builder is
        // non-null here; the assert runs only when Java assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // modelProvider must be assigned before the presenter factory is created, because it is
        // passed into that factory; swapping the two lines would hand the factory null.
        this.modelProvider = ModelProviderFactory.create(builder.aboutModule);
        this.presenterProvider = HistoryPresenterFactory.create(builder.aboutModule, modelProvider);
        this.aboutInjector = AboutActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(AboutActivity activity) {
        aboutInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AboutModule2 aboutModule;
        private AppComponent appComponent;

        private Builder() {}

        public AboutComponent build() {
            // A missing module falls back to a new AboutModule2, but a missing AppComponent has no
            // default and fails the build with IllegalStateException naming that type.
            if (aboutModule == null) {
                this.aboutModule = new AboutModule2();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AboutActivityComponent(this);
        }

        public Builder aboutModule(AboutModule2 aboutModule) {
            this.aboutModule = Preconditions.checkNotNull(aboutModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
