package com.talvivia.android.notifylibrary.service;

import com.talvivia.android.notifylibrary.model.NotifyMessage;

import java.util.List;

/**
 * Contract between the notification manager screen and its presenter.
 */
public interface NotifyContract {

    interface Presenter {

        void refresh();

        void unsubscribe();

        void updateEmptyState();

        /**
         * Stops collecting the app's notifications and drops those collected.
         */
        void toggleApp(String pkg);

        void saveChanges();

        int getCount();

        List<String> getRecentPackages();

        boolean isAppEnabled(String pkg);

        boolean isNotifyStarted();

        void onMessageAdded(NotifyMessage message);
    }

    interface Listener {

        void setPresenter(Presenter presenter);

        void showMessages();

        void showEmpty();

        void onMessageChanged();

        void onLoadFinished();
    }
}
