package com.talvivia.android.solo.batteryapp.network.model;

import java.io.Serializable;

/**
 * Payload of searchBattery; exposes a single URL field.
 */
public class BatterySearchResult implements Serializable {

    private String hot_word_url;

    public String getHotWordUrl() {
        return hot_word_url;
    }
}
