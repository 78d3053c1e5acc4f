/*
 * Injects a PresenterProvider for GuideDelegate into a ResultFragment's presenterProvider field.
 * injectMembers hands off to injectFragment. injectFragment rejects a null fragment with a
 * NullPointerException; otherwise it stores the result of the held Provider's get(). Each
 * injection calls get() again, so the Provider decides whether fragments share one
 * PresenterProvider.
 */
package com.talvivia.android.solo.batteryapp.result.view;

import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.result.delegate.GuideDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ResultFragment_MembersInjector implements MembersInjector<ResultFragment> {
    private final Provider<PresenterProvider<GuideDelegate>> presenterProvider;

    public ResultFragment_MembersInjector(Provider<PresenterProvider<GuideDelegate>> presenterProvider) {
        // Java assertions run only when they are enabled. Otherwise a null provider is stored here
        // and only fails later, when injectFragment calls get() on it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ResultFragment> create(Provider<PresenterProvider<GuideDelegate>> presenterProvider) {
        return new ResultFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ResultFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(ResultFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The field is written directly from this class, so it must stay visible to this
            // package.
            fragment.presenterProvider = presenterProvider.get();
        }
    }
}
