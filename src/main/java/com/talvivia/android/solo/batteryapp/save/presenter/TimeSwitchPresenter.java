/*
 * Presenter for a TimeSwitchListView: adds a switch without arguments and saves a given TimeSwitch
 * entity.
 */
package com.talvivia.android.solo.batteryapp.save.presenter;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.save.view.TimeSwitchListView;

public interface TimeSwitchPresenter extends Presenter<TimeSwitchListView> {

    void addTimeSwitch();

    void saveTimeSwitch(TimeSwitch timeSwitch);

}
