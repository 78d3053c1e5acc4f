package com.talvivia.android.solo.batteryapp.common.widget;

import java.util.List;

/**
 * What the time-switch editor's pickers offer: hours and minutes for the time picker, and the
 * save-mode names for the mode picker. Filled by the editor's DI module.
 */
public class PatternDialog {
    public List<String> hours;
    public List<String> minutes;
    public List<String> modes;
    public String title;

    public PatternDialog() {
    }
}
