/*
 * Callback for temperature and mode text pushed by ChargeController.
 */
package com.talvivia.android.lib.charging.controller;

public interface ChargeTextListener {

    void onTempTextChanged(String tempText);

    void onModeTextChanged(String modeText);
}
