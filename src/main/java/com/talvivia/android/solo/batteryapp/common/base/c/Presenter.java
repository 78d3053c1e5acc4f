/*
 * Lifecycle callbacks that a view of type T forwards to its presenter.
 */
package com.talvivia.android.solo.batteryapp.common.base.c;

public interface Presenter<T> {

    void attachView(T view);

    void destroy();

    void start();

    void stop();

    void detachView();

    void resume();

}
