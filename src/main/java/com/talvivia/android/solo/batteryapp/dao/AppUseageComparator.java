package com.talvivia.android.solo.batteryapp.dao;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;

import java.util.Comparator;

/**
 * Orders app usages by stored power, highest first.
 */
public class AppUseageComparator implements Comparator<AppUseage> {
    @Override
    public int compare(AppUseage lhs, AppUseage rhs) {
        return Long.compare(rhs.getPower(), lhs.getPower());
    }
}
