package com.talvivia.android.notifylibrary.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.talvivia.android.notifylibrary.model.AppList;
import com.talvivia.android.notifylibrary.model.MessageGroup;
import com.talvivia.android.notifylibrary.model.NotifyMessage;
import com.talvivia.android.notifylibrary.model.NotifyMessageStore;
import com.talvivia.android.notifylibrary.preference.NotifyPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The notification cleaner's store and rules, over NotifyPreferences. The app list holds the apps
 * whose notifications are collected; the message store holds the collected notifications grouped
 * by app. Every change is saved at once.
 */
public class NotifyManager {

    private static NotifyManager instance;

    private final Context context;
    private final NotifyPreferences preferences;
    private AppList appList;
    private NotifyMessageStore messageStore;

    /**
     * The one manager of the process, shared by the listener service and the screens.
     */
    public static synchronized NotifyManager getInstance(Context context) {
        if (instance == null) {
            instance = new NotifyManager(context.getApplicationContext());
        }
        return instance;
    }

    public NotifyManager(Context context) {
        this.context = context;
        this.preferences = new NotifyPreferences(context);
        load();
    }

    /**
     * On the first run the app list starts with every app that has a launcher entry, this one
     * excepted, so their notifications are collected until the user turns one off.
     */
    private void load() {
        if (preferences.isFirstTime()) {
            AppList apps = new AppList();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
                String pkg = info.activityInfo.packageName;
                if (!pkg.equals(context.getPackageName()) && !apps.getAppList().contains(pkg)) {
                    apps.getAppList().add(pkg);
                }
            }
            preferences.saveAppList(apps);
            preferences.setFirstTime(false);
        }
        appList = preferences.getAppList();
        messageStore = preferences.getMessageStore();
    }

    /**
     * Whether the user has turned the cleaner on.
     */
    public boolean isNotifyStarted() {
        return preferences.getBoolean("NOTIFY_START", false);
    }

    public void setNotifyStarted(boolean started) {
        preferences.put("NOTIFY_START", started);
    }

    public boolean isAppEnabled(String pkg) {
        return appList.getAppList().contains(pkg);
    }

    public void enableApp(String pkg) {
        if (!isAppEnabled(pkg)) {
            appList.getAppList().add(pkg);
            preferences.saveAppList(appList);
        }
    }

    public void disableApp(String pkg) {
        if (appList.getAppList().remove(pkg)) {
            preferences.saveAppList(appList);
        }
    }

    /**
     * Whether a notification of the app is to be collected: the cleaner is on, the app is not this
     * one, and the app is in the list.
     */
    public boolean shouldCollect(String pkg) {
        return isNotifyStarted() && !context.getPackageName().equals(pkg) && isAppEnabled(pkg);
    }

    /**
     * Stores the message in its app's group; a message with the id of a stored one replaces it.
     */
    public void addMessage(NotifyMessage message) {
        MessageGroup group = findGroup(message.getPkgName());
        if (group == null) {
            messageStore.addMessageGroup(new MessageGroup.MessageGroupBuilder()
                    .withPkgName(message.getPkgName()).addMessage(message).build());
        } else {
            group.addOrReplaceMessage(message);
        }
        preferences.saveMessageStore(messageStore);
    }

    public void removeMessages(String pkg) {
        MessageGroup group = findGroup(pkg);
        if (group != null) {
            messageStore.getMessageGroups().remove(group);
            preferences.saveMessageStore(messageStore);
        }
    }

    public void clearMessages() {
        messageStore.getMessageGroups().clear();
        preferences.saveMessageStore(messageStore);
    }

    /**
     * Reads the store again, so what the listener service saved meanwhile shows, and drops the
     * groups of apps no longer in the list and the empty ones.
     */
    public void syncMessages() {
        appList = preferences.getAppList();
        messageStore = preferences.getMessageStore();
        Iterator<MessageGroup> groups = messageStore.getMessageGroups().iterator();
        while (groups.hasNext()) {
            MessageGroup group = groups.next();
            if (group.getMessageCount() == 0 || !isAppEnabled(group.getPkgName())) {
                groups.remove();
            }
        }
        preferences.saveMessageStore(messageStore);
    }

    public int getMessageCount() {
        int count = 0;
        for (MessageGroup group : messageStore.getMessageGroups()) {
            count += group.getMessageCount();
        }
        return count;
    }

    /**
     * The groups, the one with the latest message first.
     */
    public List<MessageGroup> getMessageGroups() {
        List<MessageGroup> groups = new ArrayList<>();
        for (MessageGroup group : messageStore.getMessageGroups()) {
            if (group.getMessageCount() > 0) {
                groups.add(group);
            }
        }
        Collections.sort(groups, new Comparator<MessageGroup>() {
            @Override
            public int compare(MessageGroup left, MessageGroup right) {
                return Long.compare(right.getLatestTime(), left.getLatestTime());
            }
        });
        return groups;
    }

    /**
     * The apps of the latest collected notifications, newest first, at most count of them.
     */
    public List<String> getRecentPackages(int count) {
        List<String> packages = new ArrayList<>();
        for (MessageGroup group : getMessageGroups()) {
            if (packages.size() == count) {
                break;
            }
            packages.add(group.getPkgName());
        }
        return packages;
    }

    private MessageGroup findGroup(String pkg) {
        for (MessageGroup group : messageStore.getMessageGroups()) {
            if (group.getPkgName() != null && group.getPkgName().equals(pkg)) {
                return group;
            }
        }
        return null;
    }
}
