package com.f.a.a.a.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * The result page's ad place: the ad helper finds no ad, and the page goes on to its guide card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class ResultPageWithoutAdTest {

    @Test
    public void withoutAdTheResultPageGoesOnToItsGuideCard() throws Exception {
        // A boost 10 minutes ago: the result page shows at once.
        ((SoloBatteryApplication) RuntimeEnvironment.getApplication()).getAppComponent().getBatterySettings()
                .setLastBoostTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(10));
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_root_view));
        assertTrue(activity.findViewById(R.id.fl_ad_root_view) == null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        ViewGroup guide = (ViewGroup) activity.findViewById(R.id.fl_ad_root_view);
        assertNotNull(guide);
        assertEquals(1, guide.getChildCount());
    }
}
