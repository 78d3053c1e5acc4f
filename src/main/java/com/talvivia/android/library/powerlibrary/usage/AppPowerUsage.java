package com.talvivia.android.library.powerlibrary.usage;

import java.io.Serializable;

/**
 * The energy one app (uid) used over a stretch of time. Instances come from a small pool:
 * recycle() clears one (uid -1) and gives it back.
 */
public class AppPowerUsage implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final int POOL_SIZE = 64;
    private static final AppPowerUsage[] pool = new AppPowerUsage[POOL_SIZE];
    private static int pooled;

    public int uid = -1;
    /**
     * The energy in the unit below; the monitor fills it in joules.
     */
    public long value;
    public String unit;
    /**
     * Joules.
     */
    public long totalEnergy;
    /**
     * Milliseconds of CPU time.
     */
    public long runtime;

    static AppPowerUsage obtain() {
        synchronized (pool) {
            if (pooled > 0) {
                AppPowerUsage usage = pool[--pooled];
                pool[pooled] = null;
                return usage;
            }
        }
        return new AppPowerUsage();
    }

    public void recycle() {
        uid = -1;
        value = 0;
        unit = null;
        totalEnergy = 0;
        runtime = 0;
        synchronized (pool) {
            if (pooled < POOL_SIZE) {
                pool[pooled++] = this;
            }
        }
    }
}
