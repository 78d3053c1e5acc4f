/*
 * Full-screen card shown over the lock screen that displays either the charging card or the
 * optimize card, chosen by the CHARGE_STATUS extra. It switches to the charging card when a
 * battery broadcast reports charging. onCreate reads the intent, which registers the battery
 * receiver and a progress listener on ChargeController, then builds the views, badge and ad and
 * keeps the system bars hidden. ChargeController callbacks update the notify badge, and AdManager
 * callbacks reveal the ad slot. onDestroy releases the ad, unregisters the receiver and clears the
 * listeners it set.
 */
package com.talvivia.android.lib.charging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.talvivia.android.lib.charging.controller.ChargeController;
import com.talvivia.android.lib.charging.controller.ChargeProgressListener;
import com.talvivia.android.lib.charging.holder.BatteryCardHolder;
import com.talvivia.android.lib.charging.holder.CardHolder;
import com.talvivia.android.lib.charging.holder.OptimizeCardHolder;
import com.talvivia.android.lib.charging.service.BatteryService;
import com.talvivia.android.lib.charging.util.BatteryEstimator;
import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;
import com.talvivia.android.lib.charging.views.BadgeView;
import com.talvivia.android.lib.charging.views.SlidingActivity;
import com.talvivia.android.lib.charging.views.SlidingLayout;

public class BatteryActivity extends SlidingActivity implements AdManager.AdListener, ChargeProgressListener {
    private SlidingLayout slidingLayout;
    private ViewGroup adContainer;
    private ViewGroup contentContainer;
    private CardHolder chargingView;
    private FragmentManager fragmentManager;
    private AdManager adManager;
    private BadgeView badgeView;
    private BatteryReceiver receiver;
    private boolean charging;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context such as a service or
     * receiver.
     */
    public static void launch(Context context, boolean charging) {
        Intent intent = new Intent(context, BatteryActivity.class);
        intent.putExtra("CHARGE_STATUS", charging);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED // 设置在锁屏界面上显示
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD // 解锁
                | WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏

        setContentView(R.layout.activity_battery);
        // Must run before initViews, which picks the card layout from the charging flag read here.
        readIntent();
        initViews();
        updateSystemUi();
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                updateSystemUi();
            }
        });
    }

    private void initViews() {
        adContainer = (ViewGroup) findViewById(R.id.ad_main_layout);
        contentContainer = (ViewGroup) findViewById(R.id.fragment_layout);
        slidingLayout = getSlidingLayout();
        fragmentManager = getSupportFragmentManager();
        // The card is inflated straight into contentContainer (attach is true), so the holder
        // wraps views already in the layout.
        if (charging) {
            chargingView = new BatteryCardHolder(LayoutInflater.from(this).inflate(R.layout.battery_charge_layout,
                    contentContainer, true));
        } else {
            OptimizeCardHolder optimizeHolder =
                    new OptimizeCardHolder(LayoutInflater.from(this).inflate(R.layout.battery_smart_layout,
                            contentContainer, true));
            // Only the optimize card is registered as ChargeController's text listener. It is
            // cleared on destroy and when the card is swapped.
            ChargeController.getInstance().setTextListener(optimizeHolder);
            chargingView = optimizeHolder;
        }
        findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivity(intent);
                ChargeController.getInstance().onCameraClick();
            }
        });

        final View notifyView = findViewById(R.id.notify);
        notifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargeController.getInstance().onNotifyClick();
            }
        });
        badgeView = new BadgeView(this);
        int badgeColor = ContextCompat.getColor(getApplicationContext(), R.color.colorAccent);
        badgeView.setBadgeStyle(9, badgeColor);
        // 3 dp of horizontal padding on each side of the badge text.
        badgeView.setPadding(ScreenUtils.dpToPx(getApplicationContext(), 3.0F), 0,
                ScreenUtils.dpToPx(getApplicationContext(), 3.0F), 0);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);

        // 设置文本颜色
        int textColor = ContextCompat.getColor(getApplication(), R.color.colorPrimaryDark);
        badgeView.setTextColor(textColor);

        badgeView.setTargetView(notifyView);

        // While the notification cleaner is off the badge shows 1. Otherwise a count of 0 or
        // below hides it.
        if (ChargeController.getInstance().isNotifyEnabled()) {
            int count = ChargeController.getInstance().getNotifyCount();
            if (count <= 0) {
                badgeView.setVisibility(View.GONE);
            } else {
                badgeView.setBadgeCount(count);
            }

        } else {
            badgeView.setBadgeCount(1);
        }

        // The ad slot stays hidden until onAdLoaded shows an ad.
        adManager = new AdManager(getApplicationContext(), BatteryService.getLaunchSource());
        adManager.setListener(this);
        adManager.loadAd(getApplicationContext());
    }

    private void readIntent() {
        Intent intent = getIntent();
        charging = intent.getBooleanExtra("CHARGE_STATUS", false);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after registering, before any change.
        registerBatteryReceiver();

        ChargeController.getInstance().setProgressListener(this);
    }

    private void registerBatteryReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // TIME_TICK arrives once a minute and refreshes the card's bound data.
        filter.addAction(Intent.ACTION_TIME_TICK);
        receiver = new BatteryReceiver();
        registerReceiver(receiver, filter);
    }

    /**
     * Errors from rendering the ad are caught and printed, so a bad ad can't crash the lock-screen
     * page.
     */
    protected void showAd() {
        try {
            adContainer.setVisibility(View.VISIBLE);
            adManager.showAd(adContainer, R.layout.battery_ad_item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adManager != null) {
            // The listener is detached before release, so no ad callback reaches this destroyed
            // activity.
            adManager.setListener(null);
            adManager.release();
            adManager = null;
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        // Clears the text listener only if it was set, which happens only for the optimize card.
        if (chargingView instanceof OptimizeCardHolder) {
            ChargeController.getInstance().clearTextListener();
        }

        ChargeController.getInstance().clearProgressListener();

    }


    @Override
    public void onAdClicked() {
        ChargeController.getInstance().onAdClick();
    }

    @Override
    public void onAdError() {

    }

    @Override
    public void onAdLoaded(com.pingstart.adsdk.nativead.AdData adData) {
        if(adData != null) {
            showAd();
        }
    }

    /**
     * Runs again from the visibility listener, because the system clears these flags when the user
     * reveals the bars.
     */
    protected void updateSystemUi() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View
                    .SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onStatusChanged() {
        // Hides the badge on any status change, whatever its count.
        badgeView.setVisibility(View.GONE);
    }

    @Override
    public void onNotifyCountChanged(int count) {
        // A count of 0 or less hides the badge instead of showing a count.
        if (count > 0) {
            badgeView.setBadgeCount(count);
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }

    }

    class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case Intent.ACTION_BATTERY_CHANGED:
                    // Both extras default to 0 when missing; BatteryEstimator turns level and
                    // scale into a percent.
                    int level = intent.getIntExtra("level", 0);
                    int scale = intent.getIntExtra("scale", 0);
                    int percent = BatteryEstimator.calculatePercent(level, scale);
                    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                    int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                    boolean isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING
                            || status == BatteryManager.BATTERY_STATUS_FULL);
                    // True when not charging or at 100%. For example, charging at 100 gives true,
                    // and discharging at 40 also gives true.
                    boolean chargeComplete = !isCharging || (percent == 100);
                    // Swaps the optimize card for the charging card once charging starts. Nothing
                    // in this receiver switches back when charging stops.
                    if(isCharging && !charging) {
                        // Removes the old card's views before inflating the new one into the same
                        // container.
                        contentContainer.removeAllViews();

                        if (chargingView != null) {
                            if(chargingView instanceof OptimizeCardHolder) {
                                ChargeController.getInstance().clearTextListener();
                            }
                        }

                        chargingView = new BatteryCardHolder(LayoutInflater.from(BatteryActivity.this).inflate(R.layout
                                .battery_charge_layout, contentContainer, true));

                        charging = true;
                    }
                    if (chargingView instanceof BatteryCardHolder) {
                        ((BatteryCardHolder) chargingView).updateBattery(percent, chargeComplete, isCharging, plugged);
                    }

                    // Every card gets the percent, including the charging card after its fuller
                    // updateBattery call.
                    chargingView.onPercentChanged(percent);
                    break;
                case Intent.ACTION_TIME_TICK:
                    chargingView.onBindData();
                    break;
                default:
                    break;
            }
        }
    }


}
