/*
 * Default presenter that holds the attached view in a public field and clears it on detach. start,
 * stop, resume and destroy are left empty for subclasses to override.
 */
package com.talvivia.android.solo.batteryapp.common.base.c.a;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;

public abstract class BasePresenter<V> implements Presenter<V> {

    /**
     * Null before attachView and after detachView; BaseActivity detaches in onStop.
     */
    public V view;

    @Override
    public void attachView(V mvpView) {
        view = mvpView;
    }

    @Override
    public void start() {
        // empty implementation
    }

    @Override
    public void stop() {
        // empty implementation
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void destroy() {
        // empty implementation
    }

    @Override
    public void resume() {

    }

}
