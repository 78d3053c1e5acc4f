/*
 * Drives the notify view through the NotifyContract interfaces. Message data comes from
 * NotifyManager, and results go back to the listener. The constructor registers the presenter with
 * the listener. refresh() syncs messages, shows them when the feature is started and has any, and
 * 200 ms later tells the listener loading is finished on the Android main thread. The delayed task
 * is kept in a CompositeSubscription, and unsubscribe() cancels it.
 */
package com.talvivia.android.notifylibrary.service;

import com.google.common.base.Preconditions;
import com.talvivia.android.notifylibrary.core.NotifyManager;
import com.talvivia.android.notifylibrary.model.NotifyMessage;

import rx.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Notify presenter
 */
public class NotifyPresenter implements NotifyContract.Presenter {

    private final NotifyContract.Listener listener;
    private final NotifyManager manager;
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * checkNotNull throws right away on a null manager or listener, so every later call can use
     * both without checks.
     */
    public NotifyPresenter(NotifyManager manager, NotifyContract.Listener listener) {
        this.manager = Preconditions.checkNotNull(manager);
        this.listener = Preconditions.checkNotNull(listener);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        this.listener.setPresenter(this);
    }

    @Override
    public void refresh() {
        loadMessages();
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes the pending tasks but keeps the composite usable, so refresh() can
        // add new tasks afterward.
        subscriptions.clear();
    }

    @Override
    public void updateEmptyState() {
        if (manager.getMessageCount() != 0){
            listener.showMessages();
        } else {
            listener.showEmpty();
        }
    }

    /**
     * Disables the app and then deletes its stored messages through the manager. It never enables
     * anything.
     */
    @Override
    public void toggleApp(String s) {
        manager.disableApp(s);
        manager.removeMessages(s);
    }

    @Override
    public void saveChanges() {
        manager.syncMessages();
    }

    @Override
    public int getCount() {
        return manager.getMessageCount();
    }

    @Override
    public List<String> getRecentPackages() {
        // The manager receives 7 as its argument.
        return manager.getRecentPackages(7);
    }

    @Override
    public boolean isAppEnabled(String s) {
        return manager.isAppEnabled(s);
    }

    @Override
    public boolean isNotifyStarted() {
        return manager.isNotifyStarted();
    }

    /**
     * The message is stored first, so the listener sees the new data when onMessageChanged runs.
     */
    @Override
    public void onMessageAdded(NotifyMessage message) {
        manager.addMessage(message);
        listener.onMessageChanged();
    }

    /**
     * Syncing comes first so the count check below uses current data. If the feature is not
     * started or the count is 0, nothing is shown here, but onLoadFinished still fires after the
     * delay.
     */
    private void loadMessages() {
        manager.syncMessages();
        if (manager.isNotifyStarted() && manager.getMessageCount() != 0) {
            listener.showMessages();
        }

        // Notify the view once the short delay has elapsed
        subscriptions.add(Observable.just("").delay(200, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        // The cast holds because the source emits only the String "".
                        onDelayFinished((String) o);
                    }

                    public void onDelayFinished(String data) {
                        listener.onLoadFinished();
                    }
                }));
    }
}
