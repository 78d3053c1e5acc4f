package com.talvivia.android.solo.batteryapp.save.presenter.impl;

import com.talvivia.android.solo.batteryapp.background.service.SaveModeManager;
import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.save.mvp.SaveModeRepository;
import com.talvivia.android.solo.batteryapp.save.presenter.SaveModeEditPresenter;
import com.talvivia.android.solo.batteryapp.save.view.ModeSettingView;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import java.util.List;

/**
 * A row tap calls selectSaveMode and then applySaveMode: the first stores the tapped mode as the
 * selected one (the list marks it right after), the second applies it to the phone's settings.
 */
public final class ModeSettingPresenterImpl extends BasePresenter<ModeSettingView>
        implements SaveModeEditPresenter, SaveModeRepository.ModeListCallback {

    private final SaveModeRepository repository;
    private final SettingsModel settings;

    public ModeSettingPresenterImpl(SaveModeRepository repository, SettingsModel settings) {
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public void start() {
        // The page never asks for its first load, so every start loads the list.
        loadSaveModes();
    }

    @Override
    public void loadSaveModes() {
        repository.loadModes(this);
    }

    @Override
    public void onModeListLoaded(List<SaveMode> modes) {
        if (view != null) {
            view.showModes(modes);
        }
    }

    @Override
    public void applySaveMode(SaveMode saveMode) {
        SaveModeManager.getInstance().applySaveMode(saveMode);
    }

    @Override
    public void selectSaveMode(long id) {
        settings.setPowerSaveModeId(id);
    }
}
