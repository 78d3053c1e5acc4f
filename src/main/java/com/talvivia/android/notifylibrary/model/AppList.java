package com.talvivia.android.notifylibrary.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The package names of the apps in the notify list
 */
public class AppList implements Serializable{
    /**
     * Defaults to an empty list, so a new instance, as returned when nothing is stored, holds no
     * null list.
     */
    @SerializedName("app_list")
    private List<String> appList = new ArrayList<>();

    public List<String> getAppList() {
        return appList;
    }

    public void setAppList(List<String> appList) {
        this.appList = appList;
    }
}
