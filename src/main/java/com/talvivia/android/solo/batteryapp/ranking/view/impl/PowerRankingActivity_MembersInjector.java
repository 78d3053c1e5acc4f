/*
 * Dagger members injector for PowerRankingActivity that writes the activity's presenterProvider
 * field from the provider it was created with. injectMembers delegates to injectPresenter. That
 * method rejects a null activity with a NullPointerException and calls get on the provider once
 * for each injection.
 */
package com.talvivia.android.solo.batteryapp.ranking.view.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.ranking.presenter.RankingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerRankingActivity_MembersInjector implements MembersInjector<PowerRankingActivity> {
    private final Provider<PresenterProvider<RankingPresenter>> presenterProvider;

    public PowerRankingActivity_MembersInjector(Provider<PresenterProvider<RankingPresenter>> presenterProvider) {
        // This check runs only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PowerRankingActivity> create(Provider<PresenterProvider<RankingPresenter>> presenterProvider) {
        return new PowerRankingActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PowerRankingActivity instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(PowerRankingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenterProvider = presenterProvider.get();
    }
}
