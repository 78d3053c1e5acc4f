/*
 * Dagger module for the power-save pattern edit screen. It binds PatternEditModel to a new
 * TimeSwitchStore, wraps that model in a presenter provider, and builds two sets of view data from
 * resources: the editable item list and the hour and minute picker labels. This module does not
 * provide Context, so it must come from a dependency of the component that installs it.
 */
package com.talvivia.android.solo.batteryapp.save.di;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.widget.PatternDialog;
import com.talvivia.android.solo.batteryapp.save.model.StringTriple;
import com.talvivia.android.solo.batteryapp.save.mvp.PatternEditModel;
import com.talvivia.android.solo.batteryapp.save.mvp.impl.TimeSwitchStore;
import com.talvivia.android.solo.batteryapp.save.presenter.PowerSavePresenter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class PowerSaveModule2 {
    @Provides
    public PatternEditModel provideModeManager() {
        return new TimeSwitchStore();
    }

    @Provides
    public PresenterProvider<PowerSavePresenter> provideModeSource(PatternEditModel patternEditModel) {
        return ModeSourceWrapper.wrap(patternEditModel);
    }

    @Provides
    public List<StringTriple> provideModeItems(Context context) {
        List<StringTriple> items = new ArrayList<>();
        String[] titles = context.getResources().getStringArray(R.array.edit_titles);
        for (int i = 0; i < titles.length; i++) {
            items.add(new StringTriple(titles[i],"",""));
        }
        return items;
    }

    @Provides
    public PatternDialog provideTimePickerData(Context context) {
        PatternDialog dataSource = new PatternDialog();
        List<String> minutes = new ArrayList<>(60);
        String minuteLabel = context.getResources().getString(R.string.common_minute);
        // Values below 10 get a leading zero so every label is two digits wide: 5 becomes "05" and
        // 42 stays "42", each followed by a space and the localized minute word.
        for (int m = 0; m < 60; m ++) {
            if (m < 10) {
                minutes.add("0"+ m +" "+ minuteLabel);
            } else {
                minutes.add("" + m +" "+ minuteLabel);
            }
        }
        dataSource.minutes = minutes;
        List<String> hours = new ArrayList<>(24);
        String hourLabel = context.getResources().getString(R.string.common_hour);
        // The same padding is applied to hours 0 to 23, which gives 24 labels.
        for (int h = 0; h < 24; h++) {
            if (h < 10) {
                hours.add("0"+ h +" "+ hourLabel);
            } else {
                hours.add("" + h +" "+ hourLabel);
            }
        }
        dataSource.hours = hours;
        dataSource.title = context.getString(R.string.power_save_mode_switch_title);
        return dataSource;
    }
}
