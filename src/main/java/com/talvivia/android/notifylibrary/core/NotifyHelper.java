package com.talvivia.android.notifylibrary.core;

import android.content.Context;

/**
 * Reads what the notification cleaner has collected, for callers outside the cleaner.
 */
public class NotifyHelper {
    private final Context context;

    public NotifyHelper(Context context) {
        this.context = context;
    }

    /**
     * The number of notifications collected, as the process's NotifyManager counts them.
     */
    public int getMessageCount() {
        return NotifyManager.getInstance(context).getMessageCount();
    }
}
