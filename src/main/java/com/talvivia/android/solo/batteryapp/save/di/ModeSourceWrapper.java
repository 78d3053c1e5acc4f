/*
 * Adapts a PatternEditModel into a PresenterProvider: each get call builds a fresh
 * PowerSavePresenterImpl, and all presenters from one wrapper share the same model instance.
 * Because the constructor is private, wrap is the only way to create one.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.save.mvp.PatternEditModel;
import com.talvivia.android.solo.batteryapp.save.presenter.PowerSavePresenter;
import com.talvivia.android.solo.batteryapp.save.presenter.impl.PowerSavePresenterImpl;

final class ModeSourceWrapper implements PresenterProvider<PowerSavePresenter> {
    private final PatternEditModel manager;

    private ModeSourceWrapper(PatternEditModel manager) {
        this.manager = manager;
    }

    public static PresenterProvider<PowerSavePresenter> wrap(PatternEditModel manager) {
        return new ModeSourceWrapper(manager);
    }

    @Override
    public PowerSavePresenter get() {
        return new PowerSavePresenterImpl(manager);
    }
}
