/*
 * Holder for the title, message, button text, link and type of one result entry. The values can
 * only be set through the five-argument constructor, since there are no setters. The empty
 * constructor leaves the strings and the message null and the type 0.
 */
package com.talvivia.android.solo.batteryapp.result;

public class ResultItem {
    private String title;
    private CharSequence message;
    private String buttonText;
    private String url;
    private int type;


    public ResultItem(String title, CharSequence message, String buttonText, String url, int type) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.url = url;
        this.type = type;
    }

    public ResultItem() {
    }

    public String getTitle() {
        return title;
    }


    public CharSequence getMessage() {
        return message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
