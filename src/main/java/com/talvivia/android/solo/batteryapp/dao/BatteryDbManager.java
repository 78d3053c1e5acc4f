package com.talvivia.android.solo.batteryapp.dao;

import android.content.Context;

import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.save.format.SaveModeHelper;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The app's database. init() opens it once at start (SoloBatteryApplication); callers then take a
 * new session for each job with newSession(), or the shared one with getDaoSession().
 */
public class BatteryDbManager {
    private static final String DB_NAME = "solo_battery.db";
    private static volatile BatteryDbManager instance;

    private DaoMaster daoMaster;
    /**
     * Without identity scope, so rows read through it always carry what the table holds now.
     */
    private DaoSession daoSession;

    private BatteryDbManager() {
    }

    public static BatteryDbManager getInstance() {
        if (instance == null) {
            synchronized (BatteryDbManager.class) {
                if (instance == null) {
                    instance = new BatteryDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens (and on first use creates) the database in the application's data folder.
     */
    public void init() {
        DaoMaster.OpenHelper helper = new BatteryOpenHelper(SoloBatteryApplication.getInstance(), DB_NAME);
        daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession(IdentityScopeType.None);
    }

    public DaoSession newSession() {
        return daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Creates the tables and stores the built-in save modes (smart, sleep and long with ids 1-3,
     * and the initial mode), which the mode list, the timed plans and the low-battery switch read
     * and nothing else inserts.
     */
    private static class BatteryOpenHelper extends DaoMaster.OpenHelper {
        BatteryOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onCreate(Database db) {
            super.onCreate(db);
            new DaoMaster(db).newSession().getSaveModeDao().insertInTx(SaveModeHelper.defaultSaveModes());
        }
    }
}
