/*
 * Presenter with no methods of its own, typed on Object as its view.
 */
package com.talvivia.android.solo.batteryapp.save.presenter;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;

public interface SavePresenter extends Presenter<Object> {

}
