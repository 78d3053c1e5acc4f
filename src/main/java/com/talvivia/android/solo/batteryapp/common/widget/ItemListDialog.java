package com.talvivia.android.solo.batteryapp.common.widget;

/**
 * Picker of one value out of a list; the custom save-mode editor listens to the chosen index.
 */
public class ItemListDialog {

    public interface ItemClickListener {
        void onValueChanged(int value);
    }
}
