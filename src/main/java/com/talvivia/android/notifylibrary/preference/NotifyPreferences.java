/*
 * Keeps the notify feature's state in a Tray preference module named "NotifyPreference": the app
 * list and the message store as Gson JSON strings, plus a first-time flag. Every read parses the
 * stored string again, and every save replaces the whole value.
 */
package com.talvivia.android.notifylibrary.preference;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talvivia.android.notifylibrary.model.AppList;
import com.talvivia.android.notifylibrary.model.NotifyMessageStore;

import net.grandcentrix.tray.TrayPreferences;

/**
 * The preferences for notify sdk
 */
public class NotifyPreferences extends TrayPreferences {
    private final Gson gson;

    public NotifyPreferences(Context context) {
        // The arguments are the Tray module name and version 1.
        super(context, "NotifyPreference", 1);
        this.gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz").create();
    }

    /**
     * A missing or empty string gives a fresh, empty AppList instead of null. Otherwise the result
     * comes from parsing the stored JSON.
     */
    public AppList getAppList(){
        String json = getString("NOTIFY_APP", "");
        if (TextUtils.isEmpty(json)) {
            return new AppList();
        }
        return gson.fromJson(json, AppList.class);
    }

    public void saveAppList(AppList appList){
        put("NOTIFY_APP", gson.toJson(appList));
    }

    /**
     * Works like getAppList. Before any save, callers receive an empty store with an empty group
     * list.
     */
    public NotifyMessageStore getMessageStore() {
        String json = getString("NOTIFY_MESSAGE", "");
        if (TextUtils.isEmpty(json)) {
            return new NotifyMessageStore();
        }
        return gson.fromJson(json, NotifyMessageStore.class);
    }

    public void saveMessageStore(NotifyMessageStore store){
        put("NOTIFY_MESSAGE", gson.toJson(store));
    }

    /**
     * Returns true until setFirstTime(false) has been stored.
     */
    public boolean isFirstTime(){
        return getBoolean("NOTIFY_FIRST", true);
    }

    public void setFirstTime(boolean isFirstTime){
        put("NOTIFY_FIRST", isFirstTime);
    }

}
