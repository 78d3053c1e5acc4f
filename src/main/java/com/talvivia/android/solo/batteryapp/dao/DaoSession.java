/*
 * Builds, for one database handle and one identity-scope type, a private copy of each entity's DAO
 * config and a DAO on top of it. It then registers each DAO under its entity class. Sessions from
 * the same DaoMaster share the database but not their caches, and clear empties only this
 * session's seven caches. The getters return the DAOs made here.
 */
package com.talvivia.android.solo.batteryapp.dao;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseageDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.ChargingDaily;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.ChargingDailyDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.LowPowerConfig;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.LowPowerConfigDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.PowerUseage;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.PowerUseageDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.Station;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.StationDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitchDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, sharing the session's identity scope.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per entity, each holding this session's own identity scope.
     */
    private final DaoConfig powerUseageDaoConfig;
    private final DaoConfig appUseageDaoConfig;
    private final DaoConfig chargingDailyDaoConfig;
    private final DaoConfig saveModeDaoConfig;
    private final DaoConfig timeSwitchDaoConfig;
    private final DaoConfig lowPowerConfigDaoConfig;
    private final DaoConfig stationDaoConfig;

    private final PowerUseageDao powerUseageDao;
    private final AppUseageDao appUseageDao;
    private final ChargingDailyDao chargingDailyDao;
    private final SaveModeDao saveModeDao;
    private final TimeSwitchDao timeSwitchDao;
    private final LowPowerConfigDao lowPowerConfigDao;
    private final StationDao stationDao;

    /**
     * The map comes from DaoMaster, and every DAO class named below must be in it, or the
     * get(...).clone() chain fails on null.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map entry is shared by every session of the master. Cloning before initIdentityScope
        // keeps the scope on this session's copy and out of the shared entry.
        powerUseageDaoConfig = daoConfigMap.get(PowerUseageDao.class).clone();
        // With None nothing is cached; with Session, loaded entities are held by key until clear.
        powerUseageDaoConfig.initIdentityScope(type);

        appUseageDaoConfig = daoConfigMap.get(AppUseageDao.class).clone();
        appUseageDaoConfig.initIdentityScope(type);

        chargingDailyDaoConfig = daoConfigMap.get(ChargingDailyDao.class).clone();
        chargingDailyDaoConfig.initIdentityScope(type);

        saveModeDaoConfig = daoConfigMap.get(SaveModeDao.class).clone();
        saveModeDaoConfig.initIdentityScope(type);

        timeSwitchDaoConfig = daoConfigMap.get(TimeSwitchDao.class).clone();
        timeSwitchDaoConfig.initIdentityScope(type);

        lowPowerConfigDaoConfig = daoConfigMap.get(LowPowerConfigDao.class).clone();
        lowPowerConfigDaoConfig.initIdentityScope(type);

        stationDaoConfig = daoConfigMap.get(StationDao.class).clone();
        stationDaoConfig.initIdentityScope(type);

        // Each DAO gets its private config and this session, which it can reach back through.
        powerUseageDao = new PowerUseageDao(powerUseageDaoConfig, this);
        appUseageDao = new AppUseageDao(appUseageDaoConfig, this);
        chargingDailyDao = new ChargingDailyDao(chargingDailyDaoConfig, this);
        saveModeDao = new SaveModeDao(saveModeDaoConfig, this);
        timeSwitchDao = new TimeSwitchDao(timeSwitchDaoConfig, this);
        lowPowerConfigDao = new LowPowerConfigDao(lowPowerConfigDaoConfig, this);
        stationDao = new StationDao(stationDaoConfig, this);

        // Maps each entity class to its DAO, so the base session's generic calls such as insert or
        // load can find the DAO from the entity's class.
        registerDao(PowerUseage.class, powerUseageDao);
        registerDao(AppUseage.class, appUseageDao);
        registerDao(ChargingDaily.class, chargingDailyDao);
        registerDao(SaveMode.class, saveModeDao);
        registerDao(TimeSwitch.class, timeSwitchDao);
        registerDao(LowPowerConfig.class, lowPowerConfigDao);
        registerDao(Station.class, stationDao);
    }

    /**
     * Drops only the cached entities, so later loads read the rows again. The database itself is
     * untouched.
     */
    public void clear() {
        powerUseageDaoConfig.clearIdentityScope();
        appUseageDaoConfig.clearIdentityScope();
        chargingDailyDaoConfig.clearIdentityScope();
        saveModeDaoConfig.clearIdentityScope();
        timeSwitchDaoConfig.clearIdentityScope();
        lowPowerConfigDaoConfig.clearIdentityScope();
        stationDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance on every call, for this session's lifetime.
     */
    public PowerUseageDao getPowerUseageDao() {
        return powerUseageDao;
    }

    public AppUseageDao getAppUseageDao() {
        return appUseageDao;
    }

    public ChargingDailyDao getChargingDailyDao() {
        return chargingDailyDao;
    }

    public SaveModeDao getSaveModeDao() {
        return saveModeDao;
    }

    public TimeSwitchDao getTimeSwitchDao() {
        return timeSwitchDao;
    }

    public LowPowerConfigDao getLowPowerConfigDao() {
        return lowPowerConfigDao;
    }

    public StationDao getStationDao() {
        return stationDao;
    }

}
