/*
 * PresenterProvider, declared without a type argument, that keeps one GuideFactory and wraps it in
 * a new GuideDelegateImpl on each get. Only create can build it, because the constructor is
 * private.
 */
package com.talvivia.android.solo.batteryapp.result.di;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.result.delegate.impl.GuideDelegateImpl;
import com.talvivia.android.solo.batteryapp.result.guide.GuideFactory;

final class ResultPresenterProvider implements PresenterProvider {
    private final GuideFactory model;

    private ResultPresenterProvider(GuideFactory model) {
        this.model = model;
    }

    public static PresenterProvider create(GuideFactory model) {
        return new ResultPresenterProvider(model);
    }

    @Override
    public Presenter get() {
        return new GuideDelegateImpl(model);
    }
}
