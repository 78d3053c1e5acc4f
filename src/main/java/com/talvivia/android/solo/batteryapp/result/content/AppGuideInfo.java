/*
 * Carries what the app-promotion card shows: resource ids for the title, description, icon, large
 * image and button label, plus the install link. The guide type is passed to the IntValueHolder
 * base through the constructor.
 */
package com.talvivia.android.solo.batteryapp.result.content;

import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;

public class AppGuideInfo extends IntValueHolder {
    /**
     * Type codes 4 to 8, matched against AppGuideFactory.typeIds to choose array entries.
     * FunctionGuideInfo uses 2 and 3, so the two sets do not overlap.
     */
    public static final int TYPE_APP_SECURITY = 4;
    public static final int TYPE_APP_CLEANER = 5;
    public static final int TYPE_APP_LAUNCHER = 6;
    public static final int TYPE_APP_LOCKER = 7;
    public static final int TYPE_APP_FITNESS = 8;

    private int titleRes;
    private int descRes;
    private int iconRes;
    private int imageRes;
    private int buttonRes;
    /**
     * Filled from AppGuideFactory's urls array. Every field stays 0 or null until its setter is
     * called.
     */
    private String url;

    public AppGuideInfo(int type) {
        super(type);
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getDescRes() {
        return descRes;
    }

    public void setDescRes(int descRes) {
        this.descRes = descRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getButtonRes() {
        return buttonRes;
    }

    public void setButtonRes(int buttonRes) {
        this.buttonRes = buttonRes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
