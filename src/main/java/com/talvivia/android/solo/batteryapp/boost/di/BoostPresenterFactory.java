/*
 * Holds one boost model and one settings model and turns them into presenters lazily: each get
 * call builds a new presenter that shares those same two objects.
 */
package com.talvivia.android.solo.batteryapp.boost.di;

import com.talvivia.android.solo.batteryapp.boost.model.BoostModel;
import com.talvivia.android.solo.batteryapp.boost.presenter.impl.BoostPresenterImpl;
import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

final class BoostPresenterFactory implements PresenterProvider {
    private final BoostModel model;
    private final SettingsModel settings;

    /**
     * Private, so instances come only through create.
     */
    private BoostPresenterFactory(BoostModel model, SettingsModel settings) {
        this.model = model;
        this.settings = settings;
    }

    public static PresenterProvider create(BoostModel model, SettingsModel settings) {
        return new BoostPresenterFactory(model, settings);
    }

    /**
     * Returns a new presenter on every call; a caller that needs one shared presenter must keep
     * the result itself.
     */
    @Override
    public Presenter get() {
        return new BoostPresenterImpl(model, settings);
    }
}
