/*
 * Holds the texts and target screen for a feature-guide card: string ids for the title,
 * description and action button, plus the class name of the screen to open. The guide type is
 * stored in the IntValueHolder base.
 */
package com.talvivia.android.solo.batteryapp.result.content;

import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;

public class FunctionGuideInfo extends IntValueHolder {
    /**
     * FunctionGuideFactory matches these codes against its typeIds to find array positions; they
     * are not indexes themselves.
     */
    public static final int TYPE_NOTIFY_GUIDE = 3;

    public static final int TYPE_MONITORING_GUIDE = 2;

    private int titleRes;

    private int descRes;

    private int actionRes;

    private String className;


    public FunctionGuideInfo(int type) {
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

    public int getActionRes() {
        return actionRes;
    }

    public void setActionRes(int actionRes) {
        this.actionRes = actionRes;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
