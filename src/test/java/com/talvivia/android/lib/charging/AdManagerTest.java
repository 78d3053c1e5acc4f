package com.talvivia.android.lib.charging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.pingstart.adsdk.nativead.AdData;
import com.talvivia.android.solo.batteryapp.PhoneApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An ad place runs without ads: the load ends in the listener's error, and nothing is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class AdManagerTest {

    @Test
    public void loadWithoutAdsEndsInErrorAndShowsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        RecordingListener listener = new RecordingListener();
        AdManager manager = new AdManager(app, "1002262");
        manager.setListener(listener);

        manager.loadAd(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("error", listener.events.toString());
        FrameLayout container = new FrameLayout(app);
        manager.showAd(container, R.layout.battery_ad_item);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void releasedManagerReportsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        RecordingListener listener = new RecordingListener();
        AdManager manager = new AdManager(app, "1002262");
        manager.setListener(listener);

        manager.loadAd(app);
        manager.release();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", listener.events.toString());
    }

    private static class RecordingListener implements AdManager.AdListener {
        final StringBuilder events = new StringBuilder();

        @Override
        public void onAdLoaded(AdData adData) {
            events.append("loaded");
        }

        @Override
        public void onAdClicked() {
            events.append("clicked");
        }

        @Override
        public void onAdError() {
            events.append("error");
        }
    }
}
