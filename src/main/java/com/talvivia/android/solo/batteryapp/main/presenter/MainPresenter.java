package com.talvivia.android.solo.batteryapp.main.presenter;

import com.talvivia.android.solo.batteryapp.common.base.c.Presenter;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.main.view.PageView;

import java.util.List;

public interface MainPresenter extends Presenter<PageView> {

    /**
     * True while the battery manual guide in the app bar is still to be shown expanded.
     */
    boolean isExpandAppBar();

    void setExpandAppBar(boolean expand);

    /**
     * Asks the server for a newer version at most once a day; a newer one is shown through
     * PageView.showMessage.
     */
    void checkUpdate();

    List<IntValueHolder> getItems();

    void setLastUpdatePromptTime(long time);

    /**
     * The charge-lock card (view type 9).
     */
    IntValueHolder getLockItem();

    void setShowPraise(boolean show);

    boolean shouldShowBoostTip();

    boolean shouldShowGuide();
}
