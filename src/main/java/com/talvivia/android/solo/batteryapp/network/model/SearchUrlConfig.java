package com.talvivia.android.solo.batteryapp.network.model;

import java.io.Serializable;

/**
 * Payload of getSearchConfig; exposes a single URL template field, with {query} for the
 * keyword.
 */
public class SearchUrlConfig implements Serializable {

    private String hot_word_url;

    public String getUrlTemplate() {
        return hot_word_url;
    }
}
