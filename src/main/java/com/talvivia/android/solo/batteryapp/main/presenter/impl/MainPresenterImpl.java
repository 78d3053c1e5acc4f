package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import com.talvivia.android.solo.batteryapp.common.base.c.a.BasePresenter;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.main.data2.MainCardRepository;
import com.talvivia.android.solo.batteryapp.main.presenter.MainPresenter;
import com.talvivia.android.solo.batteryapp.main.view.PageView;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;

import java.util.List;

/**
 * Home screen presenter over the card repository and the settings model.
 */
public final class MainPresenterImpl extends BasePresenter<PageView> implements MainPresenter {

    private final MainCardRepository model;
    private final SettingsModel settings;

    /**
     * When the server config was last requested; -1 until the first request.
     */
    private long lastRefreshTime = -1L;

    public MainPresenterImpl(MainCardRepository model, SettingsModel settings) {
        this.model = model;
        this.settings = settings;
    }

    @Override
    public void start() {
        super.start();
        // start runs on every attach; the result-page config is fetched again only once stale.
        if (model.isStale(lastRefreshTime)) {
            lastRefreshTime = System.currentTimeMillis();
            model.refreshFromServer();
        }
    }

    @Override
    public boolean isExpandAppBar() {
        return settings.isBatteryManualGuideEnabled();
    }

    @Override
    public void setExpandAppBar(boolean expand) {
        settings.setBatteryManualGuideEnabled(expand);
    }

    @Override
    public void checkUpdate() {
        // The last prompt time is what setLastUpdatePromptTime stores, so a dismissed prompt
        // comes back after a day at the earliest.
        if (!settings.isDailyCheckDue()) {
            return;
        }
        settings.fetchContent(new SettingsModel.ContentCallback() {
            @Override
            public void onContentLoaded(String content) {
                if (view != null) {
                    view.showMessage(content);
                }
            }

            @Override
            public void onNoUpdate() {
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public List<IntValueHolder> getItems() {
        return model.getCards();
    }

    @Override
    public void setLastUpdatePromptTime(long time) {
        settings.setVersionUpdateRemindTime(time);
    }

    @Override
    public IntValueHolder getLockItem() {
        return model.getSmartChargeCard();
    }

    @Override
    public void setShowPraise(boolean show) {
        model.setShowPraise(show);
    }

    @Override
    public boolean shouldShowBoostTip() {
        // The tip comes back 30 minutes after the last boost.
        return model.isOutdated(settings.getLastBoostTime());
    }

    @Override
    public boolean shouldShowGuide() {
        // The last battery temp time is the last cooling time: the guide comes back 30 minutes after it.
        return model.isOutdated(settings.getLastBatteryTempTime());
    }
}
