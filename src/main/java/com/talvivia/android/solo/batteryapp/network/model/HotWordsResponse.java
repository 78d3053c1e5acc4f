/*
 * Response payload listing hot words, each with a keyword, title, cover image URL, id and search
 * URL. Only the search URL can be set after parsing.
 */
package com.talvivia.android.solo.batteryapp.network.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotWordsResponse implements Serializable {

    private List<HotWord> hotwords;

    public List<HotWord> getHotWords() {
        // A missing list yields a new empty list on each call, so items added to it are not kept.
        if (hotwords == null) {
            return new ArrayList<>();
        }
        return hotwords;
    }

    public static class HotWord implements Serializable {
        private String keyword;
        private String cover_image_url;
        private int id;
        private String title;
        private String searchUrl;

        public String getCoverImageUrl() {
            return cover_image_url;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getTitle() {
            return title;
        }

        public String getSearchUrl() {
            return searchUrl;
        }

        public void setSearchUrl(String searchUrl) {
            this.searchUrl = searchUrl;
        }
    }
}
