/*
 * Checks that ClickPerformer.hasPermission reads the secure ENABLED_ACCESSIBILITY_SERVICES
 * setting. The test expects false when the setting is unset and false when only another service is
 * listed. It expects true once this app's BoostAccessibilityService component appears among the
 * colon-separated entries.
 */
package com.talvivia.android.boostlibrary.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import com.talvivia.android.boostlibrary.deepboost.BoostAccessibilityService;
import com.talvivia.android.solo.batteryapp.PhoneApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class ClickPerformerTest {

    @Test
    public void permissionFollowsTheEnabledServicesSetting() {
        Context context = RuntimeEnvironment.getApplication();
        // flattenToString gives the package/class form that the setting stores for each enabled
        // service.
        String ours = new ComponentName(context, BoostAccessibilityService.class).flattenToString();

        assertFalse(ClickPerformer.hasPermission(context));
        putEnabled(context, "com.other/.Service");
        assertFalse(ClickPerformer.hasPermission(context));
        // Our component is the second entry after a colon, so matching must split the list rather
        // than compare the whole value.
        putEnabled(context, "com.other/.Service:" + ours);
        assertTrue(ClickPerformer.hasPermission(context));
    }

    private static void putEnabled(Context context, String value) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, value);
    }
}
