/*
 * Plain data holder for one entry in the main list: title, subtitle and summary strings plus an
 * int type, on top of the int value kept by IntValueHolder. Setters do no checks, so any field
 * stays null or zero until set.
 */
package com.talvivia.android.solo.batteryapp.main.bean;

import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;

/**
 * main item
 */
public class MainItem extends IntValueHolder{

    /**
     * Separate from the constructor value; MainAdapter picks view types from getValue(), not from
     * this field.
     */
    private int type;
    /**
     * model title
     */
    private String title;

    /**
     * model subtitle
     */
    private String subtitle;

    /**
     * model summary
     */
    private String summary;


    public MainItem(final int value) {
        super(value);
    }

    public int getType() {
        return type;
    }

    public void setType(int type){
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(final String summary) {
        this.summary = summary;
    }
}
