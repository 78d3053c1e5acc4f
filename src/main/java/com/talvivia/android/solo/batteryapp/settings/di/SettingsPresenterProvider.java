/*
 * Holds one SettingsModel and creates a new SettingsPresenterImpl around it on each get. The model
 * is shared by every presenter made here.
 */
package com.talvivia.android.solo.batteryapp.settings.di;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;
import com.talvivia.android.solo.batteryapp.settings.presenter.impl.SettingsPresenterImpl;

/**
 * Implements PresenterProvider without a type argument, which lets create's result be returned
 * where PresenterProvider<SettingsPresenter> is expected.
 */
final class SettingsPresenterProvider implements PresenterProvider {

    private final SettingsModel model;

    private SettingsPresenterProvider(SettingsModel model) {
        this.model = model;
    }

    public static PresenterProvider create(SettingsModel model) {
        return new SettingsPresenterProvider(model);
    }

    @Override
    public Presenter get() {
        return new SettingsPresenterImpl(model);
    }
}
