/*
 * Ranking list entry built from an int type. It can carry an AppUseage record, which stays null
 * when the one-argument constructor is used.
 */
package com.talvivia.android.solo.batteryapp.ranking;

import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;

public class RankingItem extends IntValueHolder {

    private AppUseage appUsage;

    public RankingItem(int type) {
        super(type);
    }

    public RankingItem(int type, AppUseage appUseage) {
        this(type);
        this.appUsage = appUseage;

    }

    public AppUseage getAppUsage() {
        return appUsage;
    }
}
