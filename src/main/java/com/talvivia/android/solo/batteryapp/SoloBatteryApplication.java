/*
 * Sets up the application. The constructor publishes a static instance, and the dependency
 * component is built first so later steps can read BatterySettings from it. Only the main process,
 * whose name equals the package name, starts image loading, crash reporting, attribution tracking,
 * first-run settings, the database, ads, the charging locker and battery statistics. Analytics
 * runs in every process. MultiDex is installed before onCreate, and Glide's memory cache is
 * cleared on low memory.
 */
package com.talvivia.android.solo.batteryapp;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.talvivia.android.lib.charging.controller.ChargeController;
import com.talvivia.android.lib.charging.service.BatteryService;
import com.talvivia.android.lib.charging.util.PreferenceUtil;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.b.AppModule;
import com.talvivia.android.solo.batteryapp.common.base.b.ComponentBuilder;
import com.talvivia.android.solo.batteryapp.common.utils.AppUtils;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.utils.ShortcutUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * The application of SoloBattery
 */
public class SoloBatteryApplication extends MultiDexApplication {

    /**
     * Set in the constructor, so getInstance() returns a value even before onCreate runs.
     */
    private static Application instance;
    private AppComponent appComponent;

    public SoloBatteryApplication() {
        instance = this;
    }

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initUserSettings and the locker handler, because both read
        // BatterySettings from this component.
        appComponent = ComponentBuilder.builder()
                .appModule(new AppModule(this))
                .build();

        final String processName = AppUtils.getProcessName(this);
        // An empty or different process name counts as a secondary process, and that process skips
        // every step in this block.
        boolean defaultProcess = !TextUtils.isEmpty(processName) && getPackageName().equals(processName);
        if (defaultProcess) {
            initFresco();
            initBugly();
            initAppsFlyer();
            initUserSettings();
            BatteryDbManager.getInstance().init();
            com.bridenor.mediation.core.sdk.manager.AdsInitializer.initialize(this, "YOUR_AD_APP_ID");

            // Registered before the service below may start, so the locker has its handler from
            // the start.
            ChargeController.getInstance().setService(new BatteryLockerHandler(this, appComponent.getBatterySettings()));
            // BatteryService starts only when the stored lock setting is already true. Otherwise
            // the locker stays off.
            if (PreferenceUtil.getBoolean(this, "settings_battery_lock_key", false)) {
                PreferenceUtil.putBoolean(this, "settings_battery_lock_key", true);
                BatteryService.startWithSource(getInstance(), "YOUR_AD_PLACEMENT_ID");
            }
            BatteryStatisticsService.start(this);
        }

        // Sits outside the process check, so it runs in every process.
        initUmeng();
    }

    private void initUmeng() {
        com.umeng.commonsdk.UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "SoloBattery", 1, null);
        com.umeng.commonsdk.UMConfigure.setLogEnabled(true);
        // Sets the normal scenario type for MobclickAgent.
        com.umeng.analytics.MobclickAgent.setScenarioType(this, com.umeng.analytics.MobclickAgent.EScenarioType.E_DUM_NORMAL);
    }

    private void initAppsFlyer() {
        // The debug flag picks which developer key is passed to startTracking.
        boolean isDebug = AppUtils.isDebug(this);
        String keyDebug = "";
        String keyRelease = "YOUR_APPSFLYER_DEV_KEY";
        String appsFlyerDevKey = isDebug ? keyDebug : keyRelease;
        AppsFlyerLib.getInstance().startTracking(this, appsFlyerDevKey);
    }

    private void initBugly() {
        boolean isDebug = AppUtils.isDebug(this);
        // Debug builds report under a separate app id, and the debug flag is passed as the last
        // argument.
        String appId = isDebug ? "YOUR_BUGLY_DEBUG_APP_ID" : "YOUR_BUGLY_RELEASE_APP_ID";
        CrashReport.initCrashReport(getApplicationContext(), appId, isDebug);
    }

    private void initFresco() {
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(this, config);
    }

    private void initUserSettings() {
        BatterySettings settings = appComponent.getBatterySettings();
        // Runs only once: the flag is written before the shortcut is added, so later launches skip
        // this block.
        if (!settings.isInitialized()) {
            settings.setInitialized();
            ShortcutUtils.addBoostShortcut(this, false);
        }
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed during attachBaseContext so the secondary dex files load before onCreate uses
        // their classes.
        MultiDex.install(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Frees only Glide's in-memory cache. The disk cache is not touched.
        com.bumptech.glide.Glide.get(this).clearMemory();
    }
}
