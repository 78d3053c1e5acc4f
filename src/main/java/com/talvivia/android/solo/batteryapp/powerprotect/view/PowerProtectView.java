package com.talvivia.android.solo.batteryapp.powerprotect.view;

import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;

import java.util.HashMap;
import java.util.List;

public interface PowerProtectView {

    /**
     * 显示异常应用列表
     * @param usageList 异常应用列表
     */
    void showAppUseages(List<AppUseage> usageList);

    /**
     * When deepBoost is true a deep boost runs; when false a normal boost runs and its view is added to
     * the page.
     */
    void showBoostResult(List<AppInfo> boostList, HashMap<String, Integer> detailInfo, boolean deepBoost);
}
