/*
 * Presenter contract for a PatternEditView: deletes a time switch by id, and adds or updates one
 * from a list of string triples.
 */
package com.talvivia.android.solo.batteryapp.save.presenter;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.save.model.StringTriple;
import com.talvivia.android.solo.batteryapp.save.view.PatternEditView;

import java.util.List;

public interface PowerSavePresenter extends Presenter<PatternEditView> {

    void deleteTimeSwitch(long timeSwitchId);

    void updateTimeSwitch(long timeSwitchId, List<StringTriple> list);

    void addTimeSwitch(List<StringTriple> list);

}
