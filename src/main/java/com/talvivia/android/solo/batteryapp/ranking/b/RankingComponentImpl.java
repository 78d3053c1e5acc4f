/*
 * Dagger-style component wired by hand. The Builder requires an AppComponent and makes a
 * RankingModule if none is given. initialize chains the providers: context from AppComponent, then
 * model, then presenter provider, then the activity members injector. No provider caches, so each
 * get call builds fresh objects.
 */
package com.talvivia.android.solo.batteryapp.ranking.b;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.ranking.model.RankingModel;
import com.talvivia.android.solo.batteryapp.ranking.presenter.RankingPresenter;
import com.talvivia.android.solo.batteryapp.ranking.view.impl.PowerRankingActivity;
import com.talvivia.android.solo.batteryapp.ranking.view.impl.PowerRankingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RankingComponentImpl implements RankingComponent {

    private Provider<Context> contextProvider;
    private Provider<RankingModel> rankingModelProvider;
    private Provider<PresenterProvider<RankingPresenter>> dataProvider;
    private MembersInjector<PowerRankingActivity> activityInjector;

    private RankingComponentImpl(Builder builder) {
        // Checked only when assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.contextProvider =
                new Factory<Context>() {
                    // Read from the builder once, when initialize runs.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Context get() {
                        return provideContext();
                    }

                    public Context provideContext() {
                        // A null context from AppComponent throws NullPointerException with this
                        // message.
                        return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Each provider is built from the one made on the line before, so these three lines must
        // stay in this order.
        this.rankingModelProvider = RankingContextFactory.create(builder.rankingModule, contextProvider);
        this.dataProvider = RankingPresenterFactory.create(builder.rankingModule, rankingModelProvider);
        this.activityInjector = PowerRankingActivity_MembersInjector.create(dataProvider);
    }

    @Override
    public void inject(PowerRankingActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private RankingModule rankingModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module has a default, but a missing AppComponent fails with IllegalStateException
         * naming that class.
         */
        public RankingComponent build() {
            if (rankingModule == null) {
                this.rankingModule = new RankingModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RankingComponentImpl(this);
        }

        public Builder rankingModule(RankingModule rankingModule) {
            // Null is rejected at once with NullPointerException rather than at build time.
            this.rankingModule = Preconditions.checkNotNull(rankingModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
