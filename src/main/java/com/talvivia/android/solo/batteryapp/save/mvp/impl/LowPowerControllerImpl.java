/*
 * Switches the device into and out of a low-power save mode as the battery level changes, using a
 * threshold taken from the stored LowPowerConfig. init loads that config asynchronously, and this
 * object, acting as its own ConfigCallback, copies the threshold; until then the threshold is 20.
 * onBatteryChanged uses the active flag so each switch happens once per crossing. The apply
 * methods resolve the configured SaveMode from the database and hand it to SaveModeManager, and
 * the load methods query through Rx and deliver callbacks on the Android main thread.
 */
package com.talvivia.android.solo.batteryapp.save.mvp.impl;

import android.os.BatteryManager;

import com.talvivia.android.solo.batteryapp.background.service.SaveModeManager;
import com.talvivia.android.solo.batteryapp.common.c.LocatedCrashSubscriber;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.LowPowerConfig;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.LowPowerConfigDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.save.format.SaveModeHelper;
import com.talvivia.android.solo.batteryapp.save.mvp.LowPowerController;

import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public final class LowPowerControllerImpl implements LowPowerController, LowPowerController.ConfigCallback {
    /**
     * Battery percentage at or below which low-power mode starts; it is replaced by
     * getLowPowerValue() once the load started by init completes.
     */
    private int threshold = 20;
    /**
     * Set after this object applies the low-power mode and cleared when it applies a restoring
     * mode; the flag is not persisted, so a new instance starts inactive.
     */
    private boolean active = false;
    private String tag = getClass().getName();


    @Inject
    public LowPowerControllerImpl() {
    }

    @Override
    public boolean isActive() {
        return active;
    }

    /**
     * Reads the config rows synchronously on the calling thread and uses the low-power mode id of
     * the first row. If there is no config row, or no mode has that id,
     * SaveModeHelper.longSaveMode() is applied instead.
     */
    public void applyLowPowerMode() {
        List<LowPowerConfig> configList = BatteryDbManager.getInstance().newSession().getLowPowerConfigDao().queryBuilder().list();
        SaveMode lowPowerMode = null;
        if (configList != null && configList.size() > 0) {
            LowPowerConfig config = configList.get(0);
            long modeId = config.getLowPowerModeId();
            List<SaveMode> saveMode = BatteryDbManager.getInstance().newSession().getSaveModeDao().queryBuilder().where(SaveModeDao.Properties.Id.eq(modeId)).list();
            if (saveMode != null && saveMode.size() > 0) {
                lowPowerMode = saveMode.get(0);
            }
        }
        if (lowPowerMode == null) {
            lowPowerMode = SaveModeHelper.longSaveMode();
        }
        SaveModeManager.getInstance().applySaveMode(lowPowerMode);
    }

    /**
     * Same lookup as applyLowPowerMode, but it uses the low-enough mode id and falls back to
     * SaveModeHelper.smartSaveMode().
     */
    public void applyLowEnoughMode() {
        List<LowPowerConfig> configList = BatteryDbManager.getInstance().newSession().getLowPowerConfigDao().queryBuilder().list();
        SaveMode lowEnoughMode = null;
        if (configList != null && configList.size() > 0) {
            LowPowerConfig config = configList.get(0);
            long modeId = config.getLowEnoughModeId();
            List<SaveMode> saveMode = BatteryDbManager.getInstance().newSession().getSaveModeDao().queryBuilder().where(SaveModeDao.Properties.Id.eq(modeId)).list();
            if (saveMode != null && saveMode.size() > 0) {
                lowEnoughMode = saveMode.get(0);
            }
        }
        if (lowEnoughMode == null) {
            lowEnoughMode = SaveModeHelper.smartSaveMode();
        }
        SaveModeManager.getInstance().applySaveMode(lowEnoughMode);
    }

    /**
     * Applies each SaveMode of type 0 in turn on the main thread as the query emits it; if no mode
     * has type 0, nothing is applied.
     */
    public void applyNormalMode() {
        BatteryDbManager.getInstance().newSession()
                .getSaveModeDao()
                .queryBuilder()
                .where(SaveModeDao.Properties.Type.eq(0))
                .rx()
                .oneByOne()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocatedCrashSubscriber<SaveMode>(tag) {
                    @Override
                    public void onNext(SaveMode saveMode) {
                        SaveModeManager.getInstance().applySaveMode(saveMode);
                    }
                });
    }


    @Override
    public void saveConfig(LowPowerConfig config) {
        // A null config is ignored. This only updates an existing row and never inserts one. The
        // update is done when this returns, so a reload right after reads it.
        if(config != null) {
            LowPowerConfigDao dao = BatteryDbManager.getInstance().newSession().getLowPowerConfigDao();
            dao.update(config);
        }
    }

    @Override
    public void init() {
        loadConfig(this);
    }

    @Override
    public void loadConfig(ConfigCallback callback) {
        // A null callback skips the query entirely, so no default config is inserted either.
        if (callback != null) {
            final LowPowerConfigDao dao = BatteryDbManager.getInstance().newSession().getLowPowerConfigDao();
            dao.queryBuilder().rx().oneByOne()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LocatedCrashSubscriber<LowPowerConfig>(tag) {
                        // Holds the last row emitted, so with several rows the last one is
                        // reported.
                        LowPowerConfig config;

                        @Override
                        public void onNext(LowPowerConfig newConfig) {
                            config = newConfig;
                        }

                        @Override
                        public void onCompleted() {
                            if (config == null) {
                                // no config stored yet: insert the default one
                                config = SaveModeHelper.defaultLowPowerConfig();
                                // The callback below receives the default at once, without waiting
                                // for this asynchronous insert to finish.
                                dao.rx()
                                        .insert(config)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new LocatedCrashSubscriber(tag));
                            }
                            callback.onConfigLoaded(config);
                        }
                    });
        }
    }

    @Override
    public void onConfigLoaded(LowPowerConfig config) {
        // loadConfig always hands over a non-null config here, either a stored row or the default.
        threshold = config.getLowPowerValue();
    }

    @Override
    public void onBatteryChanged(int level, int status) {
        // Example with threshold 20: when inactive, at 19 percent on battery with save mode
        // enabled, the low-power mode is applied and active becomes true, and later calls at 18 do
        // nothing. Once active, reaching 100 percent applies the low-enough mode, or charging with
        // charging save enabled applies the normal mode; either one clears active.
        if (active) {
            // If save mode has been turned off by the time the battery is full, active stays set
            // until a charging event with charging save enabled clears it.
            if (level >= 100) {
                if (SaveModeManager.getInstance().isSaveModeActive()) {
                    applyLowEnoughMode();
                    active = false;
                }
            } else if (status == BatteryManager.BATTERY_STATUS_CHARGING && SaveModeManager.getInstance().isChargingSaveActive()) {
                applyNormalMode();
                active = false;
            }
        } else {
            if (level <= threshold) {
                if (SaveModeManager.getInstance().isSaveModeActive()) {
                    // While charging with charging save on, the low-power mode is not applied; in
                    // the active state, that same condition leads to applyNormalMode.
                    if (status != BatteryManager.BATTERY_STATUS_CHARGING || !SaveModeManager.getInstance().isChargingSaveActive()) {
                        applyLowPowerMode();
                        active = true;
                    }
                }
            }
        }
    }


    @Override
    public void loadModeName(NameCallback callback, long id) {
        // For a non-null callback, the id lookup reports the stored name on the main thread, or
        // SaveModeHelper.longModeName() when no mode has that id.
        if (callback != null) {
            BatteryDbManager.getInstance().newSession()
                    .getSaveModeDao()
                    .queryBuilder()
                    .where(SaveModeDao.Properties.Id.eq(id))
                    .rx()
                    .oneByOne()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LocatedCrashSubscriber<SaveMode>(tag) {
                        SaveMode saveMode = null;

                        @Override
                        public void onNext(SaveMode mode) {
                            saveMode = mode;
                        }

                        @Override
                        public void onCompleted() {
                            if (saveMode == null) {
                                callback.onName(SaveModeHelper.longModeName());
                            } else {
                                callback.onName(saveMode.getName());
                            }
                        }
                    });
        }
    }

    @Override
    public void loadDefaultModeName(NameCallback callback, long id) {
        // Works like loadModeName but reports through onDefaultName, with
        // SaveModeHelper.smartModeName() as the fallback.
        if (callback != null) {
            BatteryDbManager.getInstance().newSession()
                    .getSaveModeDao()
                    .queryBuilder()
                    .where(SaveModeDao.Properties.Id.eq(id))
                    .rx()
                    .oneByOne()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LocatedCrashSubscriber<SaveMode>(tag) {
                        SaveMode saveMode = null;

                        @Override
                        public void onNext(SaveMode mode) {
                            saveMode = mode;
                        }

                        @Override
                        public void onCompleted() {
                            if (saveMode == null) {
                                callback.onDefaultName(SaveModeHelper.smartModeName());
                            } else {
                                callback.onDefaultName(saveMode.getName());
                            }
                        }
                    });
        }
    }

    @Override
    public void loadModeMap(ModeMapCallback callback, String title) {
        final SaveModeDao dao = BatteryDbManager.getInstance().newSession().getSaveModeDao();
        // The map keeps the query's order; a label seen twice stays in its first position but
        // takes the later id.
        final LinkedHashMap<String, Long> modes = new LinkedHashMap<>();
        dao.queryBuilder()
                .rx()
                .oneByOne()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocatedCrashSubscriber<SaveMode>(tag) {
                    @Override
                    public void onNext(SaveMode mode) {
                        modes.put(SaveModeHelper.saveModeLabel(mode), mode.getId());
                    }

                    @Override
                    public void onCompleted() {
                        // With fewer than three entries the callback is never called, and the null
                        // check on the callback happens only here, after the query has run.
                        if (callback != null && modes.size() >= 3) {
                            callback.onModesLoaded(modes, title);
                        }
                    }
                });
    }
}
