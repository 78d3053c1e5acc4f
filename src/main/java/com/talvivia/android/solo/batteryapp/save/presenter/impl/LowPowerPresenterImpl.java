package com.talvivia.android.solo.batteryapp.save.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.LowPowerConfig;
import com.talvivia.android.solo.batteryapp.save.mvp.LowPowerController;
import com.talvivia.android.solo.batteryapp.save.presenter.LowPowerPresenter;
import com.talvivia.android.solo.batteryapp.save.view.LowPowerView;

import java.util.LinkedHashMap;

/**
 * Acts as the controller's callbacks. loadLowPowerModeName and loadEnoughPowerModeName look up the
 * names of the low-power and the enough-power mode.
 */
public final class LowPowerPresenterImpl extends BasePresenter<LowPowerView>
        implements LowPowerPresenter, LowPowerController.ConfigCallback,
        LowPowerController.NameCallback, LowPowerController.ModeMapCallback {

    private final LowPowerController controller;

    public LowPowerPresenterImpl(LowPowerController controller) {
        this.controller = controller;
    }

    @Override
    public void loadLowPowerConfig() {
        controller.loadConfig(this);
    }

    @Override
    public void saveLowPowerConfig(LowPowerConfig lowPowerConfig) {
        controller.saveConfig(lowPowerConfig);
    }

    @Override
    public void loadLowPowerModeName(long modeId) {
        // The name comes back through onName.
        controller.loadModeName(this, modeId);
    }

    @Override
    public void loadEnoughPowerModeName(long modeId) {
        // The name comes back through onDefaultName.
        controller.loadDefaultModeName(this, modeId);
    }

    @Override
    public void loadModeMap(String title) {
        // title is the picker's tag; it comes back with the mode map in onModesLoaded.
        controller.loadModeMap(this, title);
    }

    @Override
    public void onConfigLoaded(LowPowerConfig config) {
        if (view != null) {
            view.showConfig(config);
        }
    }

    @Override
    public void onName(String name) {
        if (view != null) {
            view.showLowPowerMode(name);
        }
    }

    @Override
    public void onDefaultName(String name) {
        if (view != null) {
            view.showEnoughPowerMode(name);
        }
    }

    @Override
    public void onModesLoaded(LinkedHashMap<String, Long> modeMap, String title) {
        if (view != null) {
            view.showModeDialog(modeMap, title);
        }
    }
}
