/*
 * Presenter bound to a TimeSwitchView that adds no methods of its own.
 */
package com.talvivia.android.solo.batteryapp.save.presenter;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.save.view.TimeSwitchView;

public interface BatteryPresenter extends Presenter<TimeSwitchView> {

}
