/*
 * The greenDAO schema root. The static createAllTables issues the table creation for each of the
 * seven entities. The constructor registers the same seven DAO classes, so the base class keeps
 * one DaoConfig per class in daoConfigMap, and newSession passes that map on to a DaoSession.
 * OpenHelper ties the schema to opening the database: creating a new database runs
 * createAllTables.
 */
package com.talvivia.android.solo.batteryapp.dao;

import android.content.Context;
import android.util.Log;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseageDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.ChargingDailyDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.LowPowerConfigDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.PowerUseageDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.StationDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitchDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs and creates their tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists is passed to each DAO. OpenHelper passes false because onCreate runs on a
        // new, empty database.
        PowerUseageDao.createTable(db, ifNotExists);
        AppUseageDao.createTable(db, ifNotExists);
        ChargingDailyDao.createTable(db, ifNotExists);
        SaveModeDao.createTable(db, ifNotExists);
        TimeSwitchDao.createTable(db, ifNotExists);
        LowPowerConfigDao.createTable(db, ifNotExists);
        StationDao.createTable(db, ifNotExists);
    }

    /**
     * The list must name every DAO that DaoSession looks up: DaoSession clones
     * daoConfigMap.get(...) for each one, and a missing entry there is null.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(PowerUseageDao.class);
        registerDaoClass(AppUseageDao.class);
        registerDaoClass(ChargingDailyDao.class);
        registerDaoClass(SaveModeDao.class);
        registerDaoClass(TimeSwitchDao.class);
        registerDaoClass(LowPowerConfigDao.class);
        registerDaoClass(StationDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets a caller choose the cache behavior; IdentityScopeType.None keeps no entity cache.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // SCHEMA_VERSION is also the database version that the helper opens with.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

}
