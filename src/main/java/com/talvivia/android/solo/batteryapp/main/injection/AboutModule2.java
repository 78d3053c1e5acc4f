/*
 * Supplies the About screen's dependencies: a HistoryStore, and a PresenterProvider that builds
 * AboutPresenterImpl objects around that store.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.HistoryStore;
import com.talvivia.android.solo.batteryapp.main.data.impl.HistoryStoreImpl;
import com.talvivia.android.solo.batteryapp.main.presenter.AboutPresenter;
import com.talvivia.android.solo.batteryapp.main.presenter.impl.AboutPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public final class AboutModule2 {
    /**
     * Each call builds a new HistoryStoreImpl, and nothing in this module caches it, so separate
     * requests get separate stores.
     */
    @Provides
    public HistoryStore provideModel() {
        return new HistoryStoreImpl();
    }

    @Provides
    public PresenterProvider<AboutPresenter> providePresenter(final HistoryStore store) {
        // The store is captured once. Every get() call returns a new
        // AboutPresenterImpl sharing that same store.
        return new PresenterProvider<AboutPresenter>() {
            @Override
            public AboutPresenter get() {
                return createAboutPresenter();
            }

            // get() delegates here, so a presenter is built only when the provider is asked, not
            // when providePresenter runs.
            public AboutPresenter createAboutPresenter() {
                return new AboutPresenterImpl(store);
            }
        };
    }
}
