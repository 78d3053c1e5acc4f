/*
 * Wraps one ShareHelper and builds BatteryNotebookPresenterImpl instances from it on demand; the
 * constructor is private, so only create makes instances.
 */
package com.talvivia.android.solo.batteryapp.main.injection;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.main.data2.ShareHelper;
import com.talvivia.android.solo.batteryapp.main.presenter.impl.BatteryNotebookPresenterImpl;

final class BatteryNotebookPresenterWrapper implements
        PresenterProvider {
    /**
     * Shared by all presenters built through get.
     */
    private final ShareHelper model;

    private BatteryNotebookPresenterWrapper(ShareHelper model) {
        this.model = model;
    }

    public static PresenterProvider create(ShareHelper model) {
        return new BatteryNotebookPresenterWrapper(model);
    }

    @Override
    public Presenter get() {
        // Returns a fresh presenter every time; the caller must keep one if a single instance is
        // needed.
        return new BatteryNotebookPresenterImpl(model);
    }
}
