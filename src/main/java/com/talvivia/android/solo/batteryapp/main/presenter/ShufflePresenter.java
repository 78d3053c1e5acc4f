package com.talvivia.android.solo.batteryapp.main.presenter;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;

/**
 * The screen calls only the lifecycle methods of Presenter.
 */
public interface ShufflePresenter extends Presenter<Object> {
}
