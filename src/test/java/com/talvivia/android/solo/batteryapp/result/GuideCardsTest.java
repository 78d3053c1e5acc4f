/*
 * Tests the result page's guide cards under Robolectric, using PhoneApplication as the
 * application. The first three tests cover GuideFactoryImpl's weighted pick: the stored guide
 * config parses into the default category weights, enough draws reach several card kinds, and a
 * kind weighed zero never comes up. The last two cover ProductShareHolder: it either waits for a
 * tap on its default icon or lists the share apps it finds installed. Cards are built into fresh
 * FrameLayouts under a themed context. The factory gets the BatterySettings from settings(), so it
 * reads whatever guide config a test has written there.
 */
package com.talvivia.android.solo.batteryapp.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.network.model.CategoryWeights;
import com.talvivia.android.solo.batteryapp.result.guide.impl.GuideFactoryImpl;
import com.talvivia.android.solo.batteryapp.result.holder.IntCallback;
import com.talvivia.android.solo.batteryapp.result.holder.ProductShareHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

/**
 * The result page's guide cards: the weighted pick over the stored (or default) category weights,
 * and the share card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class GuideCardsTest {

    /**
     * Wraps the application in AppTheme so the inflated card layouts resolve the theme's
     * attributes.
     */
    private static Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    private static BatterySettings settings() {
        // The cast needs the configured application to be a SoloBatteryApplication; the factory
        // and the tests reach the settings through its component.
        return ((SoloBatteryApplication) RuntimeEnvironment.getApplication()).getAppComponent().getBatterySettings();
    }

    /**
     * Runs twenty rounds of a 10 ms sleep and a main-looper idle, about 200 ms in all. Results
     * that other threads post back to the main looper during that time get run, which a single
     * idle taken too early would miss.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void defaultWeightsAreReadAsStored() {
        // No test writes a config before this one reads it, so Gson parses the stored default into
        // CategoryWeights, expected as 1, 3, 5 and 1.
        CategoryWeights weights = new Gson().fromJson(settings().getResultGuideConfig(), CategoryWeights.class);
        assertEquals(1, weights.category_app);
        assertEquals(3, weights.category_rate);
        assertEquals(5, weights.category_function);
        assertEquals(1, weights.category_hot_word);
    }

    @Test
    public void withoutServerConfigEveryKindOfCardCanBePicked() throws Exception {
        // The factory is built before anything is written to the config, so it draws with the
        // default weights.
        GuideFactoryImpl factory = new GuideFactoryImpl(RuntimeEnvironment.getApplication(), settings());
        Set<String> kinds = new HashSet<>();
        // Sixty draws, each into its own parent; onPositionChanged(0) is called on each card, and
        // every card must have added at least one view to its parent.
        for (int i = 0; i < 60; i++) {
            FrameLayout parent = new FrameLayout(themed());
            IntCallback card = factory.create(parent);
            card.onPositionChanged(0);
            kinds.add(card.getClass().getSimpleName());
            assertTrue(parent.getChildCount() > 0);
        }
        // Lets work the cards posted from onPositionChanged run before the test ends.
        idle();
        // with weights 1 app, 3 rate, 5 function, 1 hot word, 60 picks reach more than the
        // function card (all weights 0 would always give the function card)
        assertTrue(kinds.toString(), kinds.size() >= 3);
    }

    @Test
    public void aKindWeighedZeroIsNeverPicked() {
        // only the hot-word card has weight; the function card, first in the draw, has none
        settings().setResultGuideConfig("{category_hot_word: 1}");
        // The factory is built after the config is written, so it reads a single non-zero weight.
        GuideFactoryImpl factory = new GuideFactoryImpl(RuntimeEnvironment.getApplication(), settings());
        // Thirty draws must all give HotWordHolder; a draw that fell to the zero-weighted function
        // card would show up as a different class name.
        for (int i = 0; i < 30; i++) {
            assertEquals("HotWordHolder", factory.create(new FrameLayout(themed())).getClass().getSimpleName());
        }
    }

    @Test
    public void shareCardWithoutShareAppsWaitsForATap() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(themed());
        // Inflates the share card into parent; the idle that follows lets the card's look-up of
        // share apps post its result.
        ProductShareHolder.create(themed(), parent);
        idle();

        // Robolectric's package manager has no share app installed here, so the default icon stays
        // visible.
        View defaultIcon = parent.findViewById(R.id.iv_default);
        assertEquals(View.VISIBLE, defaultIcon.getVisibility());
        // no chooser pops up by itself
        assertNull(shadowOf(application).getNextStartedActivity());

        // Only this click starts an activity, and getNextStartedActivity returns the intent it
        // recorded, which must be a chooser.
        defaultIcon.performClick();
        Intent chooser = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }

    @Test
    public void shareCardListsTheInstalledShareApps() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Installs one package into Robolectric's package manager so that the share card finds
        // exactly one share app.
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.twitter.android";
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = "com.twitter.android";
        shadowOf(application.getPackageManager()).installPackage(packageInfo);

        FrameLayout parent = new FrameLayout(themed());
        ProductShareHolder.create(themed(), parent);
        idle();

        RecyclerView list = (RecyclerView) parent.findViewById(R.id.rv_share_content);
        // One adapter row for the single installed app; with a list to show, the default icon is
        // gone.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, parent.findViewById(R.id.iv_default).getVisibility());
    }
}
