/*
 * Receives the app's scheduled alarm broadcasts and acts on three actions. The database action
 * runs AlarmScheduler's handler, then empties the app usage table and drops power usage rows more
 * than two days old. The app scan and save schedule actions post events on the default EventBus.
 * Any other action is ignored.
 */
package com.talvivia.android.solo.batteryapp.background.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvivia.android.solo.batteryapp.background.alarm.AlarmScheduler;
import com.talvivia.android.solo.batteryapp.background.event.BatteryLevel;
import com.talvivia.android.solo.batteryapp.background.event.BatteryTemperature;
import com.talvivia.android.solo.batteryapp.common.utils.DateUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.PowerUseageDao;

import org.greenrobot.eventbus.EventBus;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case AlarmScheduler.ACTION_UPDATE_DATABASE:
                // The scheduler's handler runs before any rows are pruned.
                AlarmScheduler.handleDatabaseUpdate(context);
                // 清除 数据库
                BatteryDbManager.getInstance().newSession().getAppUseageDao().deleteAll();
                // 保存两天的 充电数据
                PowerUseageDao powerUseageDao = BatteryDbManager.getInstance().newSession().getPowerUseageDao();

                // Worked value: 1000 * 60 * 60 * 24 * 2 = 172,800,000 ms. This is int arithmetic
                // widened to long afterwards, and it stays below the int limit of about 2.1
                // billion.
                long saveMills = 1000 * 60 * 60 * 24 * 2;
                // le(cutoff) keeps the boundary inclusive: a row dated exactly two days ago is
                // deleted too.
                long cutoff = DateUtils.now().getTime() - saveMills;
                // Matching rows are loaded into a list first, then removed together in one
                // transaction.
                powerUseageDao.deleteInTx(powerUseageDao.queryBuilder()
                        .where(PowerUseageDao.Properties.Date.le(cutoff))
                        .list());
                break;
            case AlarmScheduler.ACTION_APP_SCAN:
                AlarmScheduler.handleAppScan(context);

                EventBus.getDefault().post(new BatteryLevel(2));
                break;
            case AlarmScheduler.ACTION_SAVE_SCHEDULE:
                EventBus.getDefault().post(new BatteryTemperature(0));
                break;
            default:
                break;
        }
    }
}
