/*
 * Contract for a screen that can show a text message and redraw itself on request.
 */
package com.talvivia.android.solo.batteryapp.main.view;

public interface PageView {
    void showMessage(String message);
    void refresh();
}
