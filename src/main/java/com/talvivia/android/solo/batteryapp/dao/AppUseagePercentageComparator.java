package com.talvivia.android.solo.batteryapp.dao;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;

import java.util.Comparator;

/**
 * Orders app usages by their computed percentage, highest first.
 */
public class AppUseagePercentageComparator implements Comparator<AppUseage> {
    @Override
    public int compare(AppUseage lhs, AppUseage rhs) {
        return Float.compare(rhs.percentage, lhs.percentage);
    }
}
