package com.talvivia.android.library.powerlibrary.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvivia.android.solo.batteryapp.PhoneApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class PowerTableTest {

    @Test
    public void hasAValueForEveryKeyTheEstimatorAsks() {
        PowerTable table = new PowerTable();
        for (String key : new String[]{"dsp.audio", "dsp.video", "screen.full", "cpu.awake", "wifi.active"}) {
            assertTrue(key, table.getAveragePower(key) > 0);
        }
        // Full-brightness screen and video decoding draw more than playing audio with the CPU awake.
        assertTrue(table.getAveragePower("screen.full") > table.getAveragePower("cpu.awake"));
        assertTrue(table.getAveragePower("dsp.video") > table.getAveragePower("dsp.audio"));
    }

    @Test
    public void unknownKeyIsZeroLikeThePlatformProfile() {
        assertEquals(0d, new PowerTable().getAveragePower("no.such.part"), 0d);
        assertEquals(0d, new PowerProfileReader(RuntimeEnvironment.getApplication())
                .getAveragePower("no.such.part"), 0d);
    }
}
