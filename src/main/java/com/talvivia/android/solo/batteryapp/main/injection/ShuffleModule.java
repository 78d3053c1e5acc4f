/*
 * Declares the bindings for the shuffle screen: an AdController built as AdControllerImpl, and a
 * presenter provider that builds ShufflePresenterImpl from that controller. The provider is an
 * anonymous class declared in this module rather than a separate wrapper class.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.AdController;
import com.talvivia.android.solo.batteryapp.main.data.impl.AdControllerImpl;
import com.talvivia.android.solo.batteryapp.main.presenter.ShufflePresenter;
import com.talvivia.android.solo.batteryapp.main.presenter.impl.ShufflePresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ShuffleModule {
    @Provides
    public PresenterProvider<ShufflePresenter> providePresenter(final AdController adController) {
        // The anonymous provider captures the final adController parameter, so every presenter it
        // builds shares that one controller.
        return new PresenterProvider<ShufflePresenter>() {
            @Override
            public ShufflePresenter get() {
                return createPresenter();
            }

            public ShufflePresenter createPresenter() {
                // Runs on each get, so every call returns a new presenter; nothing is cached here.
                return new ShufflePresenterImpl(
                        adController
                );
            }
        };
    }

    @Provides
    public AdController provideModel() {
        // The binding is unscoped, so each request for AdController gets a new AdControllerImpl.
        return new AdControllerImpl();
    }
}
