/*
 * Holds one charge-session row; ChargingDailyDao builds it through the full constructor on load
 * and writes to it through the setters.
 */
package com.talvivia.android.solo.batteryapp.dao.dbentitys;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One charge session: start and end time and level. An end time of 0 marks the session still
 * open. type is 1 for a full charge from below 20%, 0 otherwise.
 */
@Entity
public class ChargingDaily {
    /**
     * Null until the row is inserted; the DAO then sets it to the generated key.
     */
    @Id(autoincrement = true)
    private Long id;
    private long startTime;
    private int startLevel;
    private long endTime;
    private int endLevel;
    private int type;

    /**
     * The argument order matches the column order that ChargingDailyDao reads positionally in
     * readEntity.
     */
    public ChargingDaily(Long id, long startTime, int startLevel, long endTime, int endLevel,
            int type) {
        this.id = id;
        this.startTime = startTime;
        this.startLevel = startLevel;
        this.endTime = endTime;
        this.endLevel = endLevel;
        this.type = type;
    }

    /**
     * Leaves id null and every number at 0, so a fresh object counts as an open session until
     * endTime is set.
     */
    public ChargingDaily() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStartLevel() {
        return this.startLevel;
    }

    public void setStartLevel(int startLevel) {
        this.startLevel = startLevel;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getEndLevel() {
        return this.endLevel;
    }

    public void setEndLevel(int endLevel) {
        this.endLevel = endLevel;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
