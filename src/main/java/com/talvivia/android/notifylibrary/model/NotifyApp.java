/*
 * Describes one app for the notify feature: its package, display name, a last-time value and a
 * boolean flag, stored under short Gson keys. The nested builder copies its fields into a new
 * instance.
 */
package com.talvivia.android.notifylibrary.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represent a Notify App
 */

public class NotifyApp implements Serializable {
    @SerializedName("appname")
    private String appName;
    /**
     * Has a setter but no getter. The builder has no method that sets it, so every built instance
     * carries 0.
     */
    @SerializedName("lasttime")
    private long lastTime;
    /**
     * The JSON key is "has", and isHas() reads it.
     */
    @SerializedName("has")
    private boolean has;
    @SerializedName("pkgname")
    private String pkgName;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public boolean isHas() {
        return has;
    }

    public void setHas(boolean has) {
        this.has = has;
    }

    public static class NotifyAppBuilder {
        private String pkgName;
        private String appName;
        private long lastTime;
        private boolean has;

        public NotifyAppBuilder withPkgName(String pkgName) {
            this.pkgName = pkgName;
            return this;
        }

        public NotifyAppBuilder withHas(boolean has) {
            this.has = has;
            return this;
        }

        public NotifyAppBuilder withAppName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * Any field left unset on the builder keeps its Java default: null for the strings and
         * false for has.
         */
        public NotifyApp build() {
            NotifyApp n = new NotifyApp();
            n.setPkgName(pkgName);
            n.setLastTime(lastTime);
            n.setHas(has);
            n.setAppName(appName);
            return n;
        }
    }
}
