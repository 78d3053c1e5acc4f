/*
 * Represents one notification message: title, content, time, id, package name and uuId. Gson
 * serializes it under the shown keys inside MessageGroup and NotifyMessageStore. MessageGroup
 * compares id values to decide whether an incoming message replaces a stored one. It reads time
 * from the last message to report a group's latest time. The nested builder collects the fields
 * and copies them into a new instance in build().
 */
package com.talvivia.android.notifylibrary.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A notify message
 */
public class NotifyMessage implements Serializable {
    @SerializedName("content")
    private String content;
    @SerializedName("title")
    private String title;
    /**
     * This is a long value with no unit conversion in this code. MessageGroup.getLatestTime
     * returns the time of whichever message was added last.
     */
    @SerializedName("time")
    private long time;
    /**
     * Compared with == in MessageGroup. Two messages with the same id in one group are never both
     * kept; the later one replaces the earlier.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("pkgname")
    private String pkgName;
    /**
     * Serialized under the key "uuId", spelled exactly as the field. It is separate from id and
     * plays no part in the replace check.
     */
    @SerializedName("uuId")
    private int uuId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getUuId() {
        return uuId;
    }

    public void setUuId(int uuId) {
        this.uuId = uuId;
    }

    /**
     * Fields that are never set keep their Java defaults, so a message built without withId gets
     * id 0. Any two such messages would then replace each other inside a MessageGroup.
     */
    public static class NotifyMessageBuilder {
        private String title;
        private String content;
        private long time;
        private int id;
        private String pkgName;
        private int uuId;

        public NotifyMessageBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public NotifyMessageBuilder withContent(String content) {
            this.content = content;
            return this;
        }

        public NotifyMessageBuilder withTime(long time) {
            this.time = time;
            return this;
        }

        public NotifyMessageBuilder withId(int id) {
            this.id = id;
            return this;
        }

        public NotifyMessageBuilder withPkgName(String pkgName) {
            this.pkgName = pkgName;
            return this;
        }

        public NotifyMessageBuilder withUuId(int uuId) {
            this.uuId = uuId;
            return this;
        }

        public NotifyMessage build() {
            NotifyMessage m = new NotifyMessage();
            m.setTitle(title);
            m.setContent(content);
            m.setTime(time);
            m.setId(id);
            m.setPkgName(pkgName);
            m.setUuId(uuId);
            return m;
        }
    }

}
