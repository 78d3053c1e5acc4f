package com.talvivia.android.solo.batteryapp.settings;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.common.d.SettingPreference;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.settings.model.impl.SettingsModelImpl;
import com.talvivia.android.solo.batteryapp.settings.presenter.SettingsPresenter;
import com.talvivia.android.solo.batteryapp.settings.presenter.impl.SettingsPresenterImpl;
import com.talvivia.android.solo.batteryapp.settings.view.SettingsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * On start the presenter shows each switch with its own stored setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class SettingsPresenterImplTest {

    @Test
    public void startShowsEachSwitchWithItsOwnSetting() {
        Application context = RuntimeEnvironment.getApplication();
        SettingsModelImpl model =
                new SettingsModelImpl(context, new BatterySettings(new SettingPreference(context)));
        model.setLockEnabled(true);
        model.setAlertEnabled(false);
        model.setVibrationEnabled(true);

        final List<String> shown = new ArrayList<>();
        SettingsPresenter presenter = new SettingsPresenterImpl(model);
        presenter.attachView(new SettingsView() {
            @Override
            public void setFastChargingChecked(boolean checked) {
                shown.add("lock=" + checked);
            }

            @Override
            public void setNotificationBarChecked(boolean checked) {
                shown.add("bar=" + checked);
            }

            @Override
            public void setChargeCompleteChecked(boolean checked) {
                shown.add("complete=" + checked);
            }
        });
        presenter.start();

        assertEquals("[lock=true, bar=false, complete=true]", shown.toString());
    }
}
