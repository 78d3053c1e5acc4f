/*
 * Declares the operations a presenter of SettingsView offers: the lock and the two notification
 * toggles, reading and setting the temperature unit, reading the manual-guide flag, and starting
 * the update check. It reuses the model's callback and unit types, so results and values keep the
 * model's meaning.
 */
package com.talvivia.android.solo.batteryapp.settings.presenter;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.widget.TemperatureDialogFragment;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;
import com.talvivia.android.solo.batteryapp.settings.view.SettingsView;

/**
 * Presenter for SettingsView. It exposes a subset of SettingsModel's settings.
 */
public interface SettingsPresenter extends Presenter<SettingsView> {

    boolean isLockEnabled();

    void setLockEnabled(boolean enabled);

    boolean isSavePowerNotificationEnabled();

    void setSavePowerNotificationEnabled(boolean enabled);

    boolean isChargeCompleteNotificationEnabled();

    void setChargeCompleteNotificationEnabled(boolean enabled);

    /**
     * The result comes back through the model's ContentCallback, so exactly one of
     * onContentLoaded, onNoUpdate or onError reports it.
     */
    void fetchContent(SettingsModel.ContentCallback callback);

    /**
     * Read-only here; no setter for this flag is declared on the presenter.
     */
    boolean isBatteryManualGuideEnabled();

    TemperatureDialogFragment.TemperatureUnit getTemperatureUnit();

    void setTemperatureUnit(TemperatureDialogFragment.TemperatureUnit unit);
}
