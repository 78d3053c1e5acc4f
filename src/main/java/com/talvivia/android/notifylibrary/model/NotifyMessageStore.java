/*
 * Holds the full list of per-package message groups and serializes it under "msg_list".
 * NotifyPreferences stores and loads this object as one JSON string.
 */
package com.talvivia.android.notifylibrary.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Store the notification message
 */
public class NotifyMessageStore implements Serializable {
    @SerializedName("msg_list")
    private List<MessageGroup> messageGroups = new ArrayList<>();

    public List<MessageGroup> getMessageGroups() {
        return messageGroups;
    }

    public void setMessageGroups(List<MessageGroup> messageGroups) {
        this.messageGroups = messageGroups;
    }

    /**
     * Appends without checking package names, so two groups for the same package can both be
     * stored.
     */
    public void addMessageGroup(MessageGroup messageGroup){
        messageGroups.add(messageGroup);
    }

    public static class NotifyMessageStoreBuilder {
        private List<MessageGroup> messageGroups = new ArrayList<>();

        /**
         * Keeps the given list object itself. Later changes to that list show up in the store that
         * build() creates.
         */
        public NotifyMessageStoreBuilder withMessageGroups(List<MessageGroup> groups) {
            this.messageGroups = groups;
            return this;
        }

        public NotifyMessageStore build() {
            NotifyMessageStore s = new NotifyMessageStore();
            s.setMessageGroups(messageGroups);
            return s;
        }
    }
}
