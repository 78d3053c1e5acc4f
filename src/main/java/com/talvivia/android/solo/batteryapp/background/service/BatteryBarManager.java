/*
 * Keeps an ongoing, custom-layout notification for the battery statistics service. The
 * notification shows a battery value, the name of the stored save mode, and either an estimated
 * time left or a charging time. Taps on its parts open MainActivity, boost, power save or
 * temperature screens. The first show() makes the service a foreground service and registers this
 * object as a receiver for the notification's own broadcast. Later calls only re-post the
 * notification, and hide() undoes both steps. Each post rebuilds the notification from scratch
 * using fresh battery info and a database lookup of the mode.
 */
package com.talvivia.android.solo.batteryapp.background.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.NotificationCompat;
import android.text.Spanned;
import android.widget.RemoteViews;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.background.event.BatteryConfig;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostActivity;
import com.talvivia.android.solo.batteryapp.common.d.SettingPreference;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.utils.BatteryTimeEstimator;
import com.talvivia.android.solo.batteryapp.common.utils.SpanUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.main.view.impl.BatteryTempActivity;
import com.talvivia.android.solo.batteryapp.main.view.impl.MainActivity;
import com.talvivia.android.solo.batteryapp.save.view.impl.PowerSaveActivity;

/**
 * Owns foreground notification 413 and receives its own notification broadcasts. show() shows or
 * refreshes the notification, and hide() tears it down.
 */
public class BatteryBarManager extends BroadcastReceiver {

    /**
     * Both action strings begin with this class's full name, so they cannot clash with actions
     * from other classes.
     */
    private static final String TAG_NAME = BatteryBarManager.class.getName();

    private static final String ACTION_CONTENT = TAG_NAME + ".CONTENT";
    private static final String ACTION_CLEAN = TAG_NAME + ".CLEAN";
    /**
     * Must be the same id the builder uses and the channel created in the constructor, or the
     * notification will not post on API 26 and above.
     */
    private static final String CHANNEL_ID = "battery_bar";

    /**
     * True only between a successful showInForeground() and the next hide(): the receiver is
     * registered and the service is in the foreground.
     */
    private boolean visible = false;

    private final BatteryStatisticsService service;
    private final NotificationManagerCompat notificationManager;

    private final PendingIntent cleanIntent;
    private final PendingIntent contentIntent;
    private final PendingIntent powerSaveIntent;
    private final PendingIntent tempIntent;

    public BatteryBarManager(BatteryStatisticsService service) {
        this.service = service;
        this.notificationManager = NotificationManagerCompat.from(this.service);

        final String packageName = this.service.getPackageName();
        // main comes first in each getActivities array, so MainActivity sits beneath the target
        // screen and Back from that screen returns to it.
        final Intent main = new Intent(this.service, MainActivity.class);
        final Intent clean = new Intent(this.service, BoostActivity.class);
        clean.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        clean.putExtra("BOOST_ACTIVITY_OPEN_CHANNEL_KEY", 2);

        // All four PendingIntents share request code 101. The three activity ones stay apart
        // because their intents name different activities. FLAG_CANCEL_CURRENT replaces any
        // earlier match created by a previous instance.
        this.cleanIntent = PendingIntent.getActivities(this.service, 101,
                new Intent[]{main, clean},
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // setPackage limits this broadcast to this app. It only reaches this receiver while it is
        // registered in showInForeground().
        this.contentIntent = PendingIntent.getBroadcast(service, 101, new Intent(
                BatteryBarManager.ACTION_CONTENT).setPackage(packageName),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        final Intent powerSaveIntent = new Intent(service, PowerSaveActivity.class);
        powerSaveIntent.putExtra("Notification_to_PowerSaveActivity_Channel", 2);
        this.powerSaveIntent = PendingIntent.getActivities(this.service, 101,
                new Intent[]{main, powerSaveIntent}, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        final Intent tempIntent = new Intent(service, BatteryTempActivity.class);
        tempIntent.putExtra("NOTIFICATION_GO_IN_CHANNEL", 2);
        this.tempIntent = PendingIntent.getActivities(this.service, 101, new Intent[]{main, tempIntent}, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // cancelAll removes every notification this app has posted, not only id 413.
        this.notificationManager.cancelAll();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A quiet channel of its own: the bar is refreshed on every battery broadcast.
            ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, service.getString(R.string.settings_notification_bar_title),
                            NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Call repeatedly, for example on each battery update. Only the first call, or the first after
     * hide(), goes to the foreground; the rest replace the notification in place.
     */
    public void show() {
        if (!visible) {
            showInForeground();
        } else {
            refresh();
        }
    }

    /**
     * Registration and startForeground happen together so that hide() can undo both. visible is set
     * only after both calls return.
     */
    private void showInForeground() {
        final Notification notification = buildNotification();

        // When no notification is built, nothing is registered and visible stays false, so the
        // next show() tries the whole step again.
        if (notification == null) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_CONTENT);
        intentFilter.addAction(ACTION_CLEAN);

        // The flag argument to registerReceiver exists from API 33. RECEIVER_NOT_EXPORTED lets
        // only this app's broadcasts reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.service.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.service.registerReceiver(this, intentFilter);
        }
        // ID 413 must match refresh() and hide(), so refreshes replace this foreground notification
        // and cancel removes it.
        this.service.startForeground(413, notification);

        this.visible = true;
    }

    /**
     * notify with the same id 413 replaces the foreground notification without registering the
     * receiver again.
     */
    private void refresh() {
        final Notification notification = buildNotification();

        if (notification == null) {
            return;
        }

        this.notificationManager.notify(413, notification);
    }

    public void hide() {
        if (this.visible) {
            // visible is cleared first, so a second hide() does nothing even if the teardown below
            // throws partway.
            this.visible = false;

            // unregisterReceiver throws IllegalArgumentException if this receiver is not
            // registered. That exception is swallowed so stopForeground still runs. If cancel
            // itself throws it, the unregister call is skipped.
            try {
                this.notificationManager.cancel(413);
                this.service.unregisterReceiver(this);
            } catch (IllegalArgumentException ignored) {
            }

            // The argument true also removes the foreground notification as it leaves the
            // foreground state.
            this.service.stopForeground(true);

        }
    }

    private Notification buildNotification() {
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.service, CHANNEL_ID);
        final BatteryConfig batteryConfig = BatteryStatisticsService.getBatteryInfo();

        RemoteViews contentView = new RemoteViews(service.getPackageName(), R.layout.custom_notification_layout);

        contentView.setImageViewResource(R.id.notification_icon, R.mipmap.solo_ic_launcher);
        contentView.setTextViewText(R.id.custom_notification_battery_temperature_tv,
                BatteryTimeEstimator.createValueUnit(batteryConfig, 5).toString());
        contentView.setTextViewText(R.id.notify_optimize, service.getString(R.string.main_batery_status_optimize));

        contentView.setOnClickPendingIntent(R.id.custom_notification_clean_img, this.cleanIntent);
        contentView.setOnClickPendingIntent(R.id.ll_battery_temp, this.tempIntent);
        contentView.setOnClickPendingIntent(R.id.ll_battery_mode, this.powerSaveIntent);
        // -1L is the fallback when no mode id is stored. unique() then finds no row unless one has
        // that id, and the title falls back to power_save_mode_init.
        long modeId = new BatterySettings(new SettingPreference(SoloBatteryApplication.getInstance())).getPowerSaveModeId(-1L);

        SaveMode saveMode = BatteryDbManager.getInstance().newSession().getSaveModeDao()
                .queryBuilder().where(SaveModeDao.Properties.Id.eq(modeId)).unique();

        contentView.setTextViewText(R.id.tv_mode_title, saveMode == null ?
                SoloBatteryApplication.getInstance().getResources().getString(R.string.power_save_mode_init)
                : saveMode.getName());

        // Both branches style the hour and minute unit strings inside val with the same small size
        // and colour. Only the title and the time source differ: getLevelOrMax() for the estimate,
        // and the whole config for formatRemainingTime.
        if (batteryConfig.isVisible()) {
            contentView.setTextViewText(R.id.custom_notification_time_title_tv, service.getString(R.string.main_power_status_left_time));
            String val = BatteryTimeEstimator.formatEstimatedTime(batteryConfig.getLevelOrMax());
            contentView.setTextViewText(R.id.custom_notification_time_content_tv, SpanUtils.highlightTwoTexts(val,
                    service.getString(R.string.common_hour), service.getResources().getDimensionPixelSize(R.dimen.charge_txt_size_small),
                    ContextCompat.getColor(service, R.color.common_eighty_seven_black),
                    service.getString(R.string.common_minute), service.getResources().getDimensionPixelSize(R.dimen.charge_txt_size_small),
                    ContextCompat.getColor(service, R.color.common_eighty_seven_black), Spanned.SPAN_EXCLUSIVE_INCLUSIVE));

        } else {
            contentView.setTextViewText(R.id.custom_notification_time_title_tv, service.getString(R.string.main_power_status_charging));
            String val = BatteryTimeEstimator.formatRemainingTime(batteryConfig);
            contentView.setTextViewText(R.id.custom_notification_time_content_tv, SpanUtils.highlightTwoTexts(val,
                    service.getString(R.string.common_hour), service.getResources().getDimensionPixelSize(R.dimen.charge_txt_size_small),
                    ContextCompat.getColor(service, R.color.common_eighty_seven_black),
                    service.getString(R.string.common_minute), service.getResources().getDimensionPixelSize(R.dimen.charge_txt_size_small),
                    ContextCompat.getColor(service, R.color.common_eighty_seven_black), Spanned.SPAN_EXCLUSIVE_INCLUSIVE));

        }

        // A tap on the body outside the clickable views sends the ACTION_CONTENT broadcast, which
        // onReceive handles only while the receiver is registered.
        notificationBuilder.setContentIntent(this.contentIntent)
                .setPriority(Notification.PRIORITY_MAX)
                .setOngoing(true)
                .setContent(contentView)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.status_battery_icon_level_list, batteryConfig.getLevelOrMax())
                .setAutoCancel(true);

        return notificationBuilder.build();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (ACTION_CONTENT.equals(action)) {
            Intent openMainIntent = new Intent(context, MainActivity.class);
            openMainIntent.putExtra("main_activity_open_notification_channel", 3);
            // The context here is not an Activity, so starting one requires
            // FLAG_ACTIVITY_NEW_TASK.
            openMainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(openMainIntent);
        }
    }
}
