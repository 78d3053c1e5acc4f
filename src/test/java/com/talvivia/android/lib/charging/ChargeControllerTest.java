/*
 * Checks that ChargeController, one shared instance, hands the screen's six clicks to the
 * ChargeService set on it and its text updates to the registered ChargeTextListener. It runs as a
 * plain JUnit test with no Robolectric runner. The test keeps the singleton in a field, and its
 * service and listener are cleared after each test so they don't leak into later tests.
 */
package com.talvivia.android.lib.charging;

import static org.junit.Assert.assertEquals;

import com.talvivia.android.lib.charging.controller.ChargeController;
import com.talvivia.android.lib.charging.controller.ChargeService;
import com.talvivia.android.lib.charging.controller.ChargeTextListener;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock screen reaches the app only through ChargeController: each of its calls must land on
 * the matching ChargeService method.
 */
public class ChargeControllerTest {

    private final ChargeController controller = ChargeController.getInstance();

    @After
    public void clear() {
        controller.setService(null);
        controller.clearTextListener();
    }

    @Test
    public void screenClicksReachTheMatchingServiceMethods() {
        RecordingChargeService service = new RecordingChargeService();
        // The recorder logs each call by name, so the list shows both which methods were reached
        // and in what order.
        controller.setService(service);

        controller.onNotifyClick();
        controller.onCameraClick();
        controller.onAdClick();
        controller.onOptimizeClick();
        controller.onTempClick();
        controller.onModeClick();

        List<String> expected = new ArrayList<>();
        expected.add("notify");
        expected.add("camera");
        expected.add("ad");
        expected.add("optimize");
        expected.add("temp");
        expected.add("mode");
        assertEquals(expected, service.calls);
    }

    @Test
    public void pushedTextsReachOnlyTheRegisteredLabels() {
        final List<String> texts = new ArrayList<>();
        controller.setTextListener(new ChargeTextListener() {
            @Override
            public void onTempTextChanged(String tempText) {
                texts.add("temp:" + tempText);
            }

            @Override
            public void onModeTextChanged(String modeText) {
                texts.add("mode:" + modeText);
            }
        });
        controller.setTempText("31°C");
        controller.setModeText("Smart");
        controller.clearTextListener();
        // Sent after the listener is cleared, so it must not reach the list, which ends with
        // "Smart".
        controller.setModeText("ignored");

        List<String> expected = new ArrayList<>();
        expected.add("temp:31°C");
        expected.add("mode:Smart");
        assertEquals(expected, texts);
    }
}
