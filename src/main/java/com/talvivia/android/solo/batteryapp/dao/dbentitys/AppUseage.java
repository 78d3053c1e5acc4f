package com.talvivia.android.solo.batteryapp.dao.dbentitys;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * Use recorded for one app: power adds up the app's memory in MB (boost scan) or its energy
 * (power monitor). block marks an app the user lets be stopped, type is 1 for a killable app and 0
 * for a protected one, lastBoostTime is -1 until the app was first stopped.
 */
@Entity
public class AppUseage {
    @Id(autoincrement = true)
    private Long id;
    private long power;
    private String packageName;
    private boolean block;
    private int type;
    private long runtime;
    private long lastBoostTime;

    /** Process memory from the current scan; not stored. */
    @Transient
    public int processSize;
    /** Share of the total, in percent; not stored. */
    @Transient
    public float percentage;
    /** Minutes a boost of this app saves; not stored. */
    @Transient
    public int saveTime;
    /** Row kind in the deep-save list (0 the charge-monitor offer, 1 an app); not stored. */
    @Transient
    public int itemType;
    /** Whether the app runs now; not stored. */
    @Transient
    public boolean isRunning;

    public AppUseage(Long id, long power, String packageName, boolean block, int type, long runtime,
            long lastBoostTime) {
        this.id = id;
        this.power = power;
        this.packageName = packageName;
        this.block = block;
        this.type = type;
        this.runtime = runtime;
        this.lastBoostTime = lastBoostTime;
    }

    public AppUseage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getPower() {
        return this.power;
    }

    public void setPower(long power) {
        this.power = power;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean getBlock() {
        return this.block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getRuntime() {
        return this.runtime;
    }

    public void setRuntime(long runtime) {
        this.runtime = runtime;
    }

    public long getLastBoostTime() {
        return this.lastBoostTime;
    }

    public void setLastBoostTime(long lastBoostTime) {
        this.lastBoostTime = lastBoostTime;
    }
}
