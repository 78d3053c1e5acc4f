/*
 * Runs a real BoostService deep boost over two apps against a fake Settings window. The test
 * activity captures each info-page intent, and the accessibility service built by Robolectric
 * finds its buttons by text in the fake window. Each pass of the loop removes any newly started
 * intent, sends the service a window-content event and advances the main looper. This lets the
 * service click and the run move on. The assertions check the page order, a click on both buttons,
 * two reported items, and that BoostManager is idle at the end.
 */
package com.talvivia.android.boostlibrary.deepboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.talvivia.android.boostlibrary.boost.BoostCallback;
import com.talvivia.android.boostlibrary.boost.BoostService;
import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.boostlibrary.model.AppResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The deep boost: each app's info page opens in turn, the accessibility service clicks its Force
 * stop and the OK of the dialog, and the run moves on to the next app until all are stopped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepBoostTest {

    /** The active window of the Settings app: a Force stop button and the dialog's OK (also played by the start command). */
    public static class SettingsWindow extends AccessibilityNodeInfo {
        /**
         * Two separate nodes let the test check that each received its own click.
         */
        public final AccessibilityNodeInfo stop = button();
        public final AccessibilityNodeInfo ok = button();

        /**
         * Nodes come from the framework pool and are marked clickable and enabled, as a real
         * button would be.
         */
        private static AccessibilityNodeInfo button() {
            AccessibilityNodeInfo button = AccessibilityNodeInfo.obtain();
            button.setClickable(true);
            button.setEnabled(true);
            return button;
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text) {
            // Text lookups return the stop node for "Force stop" and the ok node for "OK", and
            // nothing otherwise. One root thus serves both the app page and the confirmation
            // dialog.
            return "Force stop".equals(text) ? Collections.singletonList(stop)
                    : "OK".equals(text) ? Collections.singletonList(ok) : Collections.<AccessibilityNodeInfo>emptyList();
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String viewId) {
            // Id lookups always come back empty, so the service can only find buttons by their
            // text.
            return Collections.emptyList();
        }
    }

    @Test
    public void eachAppIsForceStoppedInTurnAndTheRunFinishes() throws Exception {
        // A set-up activity is used so its shadow records every startActivity call for the loop to
        // read.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        BoostAccessibilityService accessibility = Robolectric.buildService(BoostAccessibilityService.class).create().get();
        SettingsWindow window = new SettingsWindow();
        // The shadow returns this fake node whenever the service asks for the active window's
        // root.
        shadowOf(accessibility).setRootInActiveWindow(window);
        final List<String> reported = new ArrayList<>();
        // One-element array so the anonymous listener can set a flag from within its body.
        final boolean[] finished = new boolean[1];
        AppInfo mail = new AppInfo();
        mail.setPackageName("com.example.mail");
        AppInfo game = new AppInfo();
        game.setPackageName("com.example.game");

        BoostService service = Robolectric.buildService(BoostService.class).create().get();
        service.startDeepBoost(page, new BoostCallback.BoostProgressListener() {
            @Override
            public void onBoostItem(AppResult appResult) {
                reported.add("item");
            }

            @Override
            public void onBoostFinished() {
                finished[0] = true;
            }
        }, Arrays.asList(mail, game), new View(page));
        List<String> opened = new ArrayList<>();
        // the Settings app sends its window events while the run goes on; all ends within 2.8 s, before
        // a package would time out (3 s)
        for (int i = 0; i < 140 && !finished[0]; i++) {
            // getNextStartedActivity removes the intent it returns, so each opened page is counted
            // once.
            Intent next = shadowOf(page).getNextStartedActivity();
            if (next != null) {
                assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
                // The info page URI has the form package:name, so the scheme-specific part is the
                // package name.
                opened.add(next.getData().getSchemeSpecificPart());
            }
            accessibility.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED));
            // The sleep lets real time pass for any background work; idleMainLooper then advances
            // the looper clock by 20 ms and runs the tasks that are due.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }

        assertTrue(finished[0]);
        // Pages must open in the same order as the list passed to startDeepBoost.
        assertEquals(Arrays.asList("com.example.mail", "com.example.game"), opened);
        assertEquals(2, reported.size());
        // The shadow node records the actions performed on it, and a click must appear on both the
        // stop button and the OK button.
        assertTrue(shadowOf(window.stop).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
        assertTrue(shadowOf(window.ok).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
        // The shared BoostManager singleton is expected to report no run in progress once the
        // finish callback has fired.
        assertFalse(BoostManager.getInstance().isRunning());
    }
}
