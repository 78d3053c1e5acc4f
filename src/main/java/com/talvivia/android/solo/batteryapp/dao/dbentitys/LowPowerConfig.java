package com.talvivia.android.solo.batteryapp.dao.dbentitys;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The low-battery auto switch: the level in percent at or below which lowPowerModeId is applied,
 * and lowEnoughModeId, the mode applied once the battery is full again (-1 = the default mode).
 */
@Entity
public class LowPowerConfig {
    @Id(autoincrement = true)
    private Long id;
    private int lowPowerValue;
    private long lowPowerModeId;
    private long lowEnoughModeId;

    public LowPowerConfig(Long id, int lowPowerValue, long lowPowerModeId, long lowEnoughModeId) {
        this.id = id;
        this.lowPowerValue = lowPowerValue;
        this.lowPowerModeId = lowPowerModeId;
        this.lowEnoughModeId = lowEnoughModeId;
    }

    public LowPowerConfig() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLowPowerValue() {
        return this.lowPowerValue;
    }

    public void setLowPowerValue(int lowPowerValue) {
        this.lowPowerValue = lowPowerValue;
    }

    public long getLowPowerModeId() {
        return this.lowPowerModeId;
    }

    public void setLowPowerModeId(long lowPowerModeId) {
        this.lowPowerModeId = lowPowerModeId;
    }

    public long getLowEnoughModeId() {
        return this.lowEnoughModeId;
    }

    public void setLowEnoughModeId(long lowEnoughModeId) {
        this.lowEnoughModeId = lowEnoughModeId;
    }
}
