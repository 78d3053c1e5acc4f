/*
 * Creates a presenter when PresenterLoader has none held.
 */
package com.talvivia.android.solo.batteryapp.common.base.c.b;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;

public interface PresenterProvider<T extends Presenter> {

    T get();

}
