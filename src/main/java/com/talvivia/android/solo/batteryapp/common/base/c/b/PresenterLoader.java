/*
 * Support-library Loader that creates a presenter once through a PresenterProvider and keeps it.
 * Each later start of loading hands back that same instance, so the presenter outlives activity
 * recreation. A reset destroys it and drops the reference.
 */
package com.talvivia.android.solo.batteryapp.common.base.c.b;

import android.content.Context;
import android.support.v4.content.Loader;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;

public final class PresenterLoader<T extends Presenter> extends Loader<T> {
    private final PresenterProvider<T> provider;

    private T presenter;

    public PresenterLoader(Context context, PresenterProvider<T> provider) {
        super(context);
        this.provider = provider;
    }

    @Override
    protected void onStartLoading() {
        // A presenter already held is delivered again without asking the provider for a new one.
        if (presenter != null) {
            deliverResult(presenter);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onForceLoad() {
        // Runs only when no presenter is held, so the provider is called once per load cycle.
        presenter = provider.get();

        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        // destroy runs before the reference is dropped, so the presenter can release its resources
        // exactly once per reset.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
