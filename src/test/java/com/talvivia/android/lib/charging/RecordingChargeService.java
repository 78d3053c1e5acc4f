/*
 * Implements ChargeService for ChargeControllerTest: each click method appends its short name to
 * calls in the order it is received, and the query methods return fixed values that depend on no
 * state.
 */
package com.talvivia.android.lib.charging;

import com.talvivia.android.lib.charging.controller.ChargeService;

import java.util.ArrayList;
import java.util.List;

/** A charge service that records the screen's clicks. */
class RecordingChargeService implements ChargeService {
    /**
     * Read directly by the test after the calls; the order of entries is the call order.
     */
    final List<String> calls = new ArrayList<>();

    @Override
    public void onAdClick() {
        calls.add("ad");
    }

    @Override
    public void onCameraClick() {
        calls.add("camera");
    }

    @Override
    public void onNotifyClick() {
        calls.add("notify");
    }

    @Override
    public void onOptimizeClick() {
        calls.add("optimize");
    }

    @Override
    public void onTempClick() {
        calls.add("temp");
    }

    @Override
    public void onModeClick() {
        calls.add("mode");
    }

    @Override
    public boolean isNotifyEnabled() {
        // The click methods never change these answers.
        return false;
    }

    @Override
    public String getSaveModeName() {
        return "Smart";
    }

    @Override
    public String getRemainingTimeText() {
        return "31.0°C";
    }

    @Override
    public String getOptimizeStatus() {
        return "Optimize";
    }

    @Override
    public int getNotifyCount() {
        return 0;
    }
}
