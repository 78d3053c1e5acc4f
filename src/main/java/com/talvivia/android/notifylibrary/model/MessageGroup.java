/*
 * Holds one package's notification messages in a list that Gson maps to the keys "pkgname" and
 * "message". New messages are appended at the end, and a message whose id matches an existing one
 * replaces it. The list order is therefore the order of arrival, and the group's latest time is
 * read from the last entry. The nested builder fills the same list with the same replace-by-id
 * rule.
 */
package com.talvivia.android.notifylibrary.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Group the notify messages By App's pkgName
 */
public class MessageGroup implements Serializable {
    @SerializedName("pkgname")
    private String pkgName;
    @SerializedName("message")
    private List<NotifyMessage> messageList = new ArrayList<>();

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    /**
     * Reads the last list entry, not the largest time, so the result is correct only while
     * messages are appended in arrival order. On an empty group, get(-1) throws
     * IndexOutOfBoundsException.
     */
    public long getLatestTime() {
        return messageList.get(getMessageCount() - 1).getTime();
    }

    public int getMessageCount() {
        return messageList.size();
    }

    public List<NotifyMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<NotifyMessage> messageList) {
        this.messageList = messageList;
    }

    /**
     * Only the first message with a matching id is removed, and the replacement goes to the end of
     * the list. The break right after the removal stops the for-each from touching the changed
     * list. For example, with ids [3, 5, 8], adding a new 5 gives [3, 8, 5].
     */
    public void addOrReplaceMessage(NotifyMessage message) {
        boolean isReplaced = false;
        for (NotifyMessage msg : messageList) {
            if (msg.getId() == message.getId()) {
                messageList.remove(msg);
                messageList.add(message);
                isReplaced = true;
                break;
            }
        }
        if (!isReplaced) messageList.add(message);
    }

    public static class MessageGroupBuilder {
        private String pkgName;
        private List<NotifyMessage> messageList = new ArrayList<>();

        public MessageGroupBuilder withPkgName(String pkgName) {
            this.pkgName = pkgName;
            return this;
        }

        /**
         * Uses the same replace-by-id rule as addOrReplaceMessage and returns the builder so calls
         * can be chained.
         */
        public MessageGroupBuilder addMessage(NotifyMessage message) {
            boolean isReplaced = false;
            for (NotifyMessage msg : messageList) {
                if (msg.getId() == message.getId()) {
                    messageList.remove(msg);
                    messageList.add(message);
                    isReplaced = true;
                    break;
                }
            }
            if (!isReplaced) messageList.add(message);
            return this;
        }



        /**
         * The builder's own list object is handed to the group. Adding more messages through this
         * builder after build() therefore also changes the built group.
         */
        public MessageGroup build() {
            MessageGroup g = new MessageGroup();
            g.setPkgName(pkgName);
            g.setMessageList(messageList);
            return g;
        }
    }
}
