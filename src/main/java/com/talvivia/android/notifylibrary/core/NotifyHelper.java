package com.talvivia.android.notifylibrary.core;

import android.content.Context;

import com.talvivia.android.notifylibrary.model.MessageGroup;
import com.talvivia.android.notifylibrary.preference.NotifyPreferences;

/**
 * Reads what the notification cleaner has collected, for callers outside the cleaner.
 */
public class NotifyHelper {
    private final Context context;

    public NotifyHelper(Context context) {
        this.context = context;
    }

    /**
     * The number of notifications collected, read from the store on each call.
     */
    public int getMessageCount() {
        int count = 0;
        for (MessageGroup group : new NotifyPreferences(context).getMessageStore().getMessageGroups()) {
            count += group.getMessageCount();
        }
        return count;
    }
}
