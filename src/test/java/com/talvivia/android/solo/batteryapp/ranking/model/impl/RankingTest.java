/*
 * Exercises the power ranking under Robolectric. It covers the filter step that turns stored power
 * use into ranked rows, and the list on the ranking screen. Apps become visible to the code under
 * test by being registered with the shadow package manager, both as installed and with a launcher
 * activity. The filter runs directly through UsageFilterFunc with a real RankingModelImpl, while
 * the screen test seeds the database and polls the main looper until the asynchronous load fills
 * the list.
 */
package com.talvivia.android.solo.batteryapp.ranking.model.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.ranking.RankingItem;
import com.talvivia.android.solo.batteryapp.ranking.view.impl.PowerRankingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The power ranking: each app's share of the stored power use, the apps left out, and the list
 * the screen shows under its chart row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class RankingTest {

    /**
     * Registers the package as installed and answers a MAIN/LAUNCHER intent for it with an
     * activity named after the package plus .Main. A package not registered here, such as
     * com.example.gone, counts as uninstalled.
     */
    private static void install(String packageName) {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = packageName;
        resolveInfo.activityInfo.name = packageName + ".Main";
        resolveInfo.activityInfo.applicationInfo = packageInfo.applicationInfo;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(launcher, resolveInfo);
    }

    /**
     * The second argument carries the app's stored power figure; the other fields stay the same in
     * every row.
     */
    private static AppUseage usage(String packageName, long power) {
        return new AppUseage(null, power, packageName, true, 1, 0L, -1L);
    }

    /**
     * The running list tells the filter which packages to mark as running, and the result of call
     * is cast to the row type the screen lists.
     */
    @SuppressWarnings("unchecked")
    private static List<IntValueHolder> rank(List<AppUseage> usages, List<String> running) {
        RankingModelImpl model = new RankingModelImpl(RuntimeEnvironment.getApplication());
        return (List<IntValueHolder>) UsageFilterFunc.create(model, running).call(usages);
    }

    @Test
    public void sharesAreOfTheTotalAndSmallProtectedOrUninstalledAppsAreLeftOut() {
        install("com.example.mail");
        install("com.example.game");
        install("com.example.tiny");
        install("com.android.systemui");

        // The total includes every stored row: 3000 + 6000 + 9 + 900 + 91 = 10000. Game gets 60 %
        // and mail 30 %, while tiny's 0.09 % is dropped along with the protected systemui and the
        // uninstalled gone.
        List<IntValueHolder> rows = rank(new ArrayList<>(Arrays.asList(
                usage("com.example.mail", 3000),
                usage("com.example.game", 6000),
                usage("com.example.tiny", 9),            // 0.09 % of 10000
                usage("com.android.systemui", 900),     // protected
                usage("com.example.gone", 91))),        // not installed
                Collections.singletonList("com.example.game"));

        assertEquals(2, rows.size());
        AppUseage first = ((RankingItem) rows.get(0)).getAppUsage();
        AppUseage second = ((RankingItem) rows.get(1)).getAppUsage();
        // The first row's value is 2, the same type the adapter reports for app rows in the screen
        // test.
        assertEquals(2, rows.get(0).getValue());
        assertEquals("com.example.game", first.getPackageName());
        assertEquals(60f, first.percentage, 0.01f);
        // Only game was in the running list, so only game is marked running.
        assertTrue(first.isRunning);
        assertEquals("com.example.mail", second.getPackageName());
        assertEquals(30f, second.percentage, 0.01f);
        assertFalse(second.isRunning);
    }

    @Test
    public void screenKeepsItsChartRowAboveTheRankingsShownOnceAfterAReturn() throws Exception {
        install("com.example.mail");
        install("com.example.game");
        // Stored uses of 500 and 1500 give shares of 25 % and 75 %, far above the 0.09 % dropped
        // in the test above, so both apps are listed.
        BatteryDbManager.getInstance().newSession().getAppUseageDao().insert(usage("com.example.mail", 500));
        BatteryDbManager.getInstance().newSession().getAppUseageDao().insert(usage("com.example.game", 1500));

        ActivityController<PowerRankingActivity> controller = Robolectric.buildActivity(PowerRankingActivity.class).setup();
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.recyclerView);
        // Polls until four items are present: the chart row, the title row and two app rows.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 4; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // leaving the screen and coming back loads the rankings again: they replace the rows shown
        int[] loads = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        // The full pause-to-resume cycle makes the screen load its rankings again.
        controller.pause().stop().restart().start().resume();
        for (int i = 0; i < 200 && loads[0] == 0; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }

        // chart, title, then the two apps, largest share first
        assertEquals(1, loads[0]);
        // One change and still four items: the reload replaced the rows instead of adding a second
        // pair of apps.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals(3, list.getAdapter().getItemViewType(1));
        assertEquals(2, list.getAdapter().getItemViewType(2));
        assertEquals(2, list.getAdapter().getItemViewType(3));
    }
}
