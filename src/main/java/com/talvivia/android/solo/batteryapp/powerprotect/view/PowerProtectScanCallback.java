/*
 * The power protect page implements these and registers as the scan view's listener to get
 * results, prompts, closing and the safe page.
 */
package com.talvivia.android.solo.batteryapp.powerprotect.view;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.AppUseage;

import java.util.List;

public interface PowerProtectScanCallback {

    void showScanResult(List<AppUseage> usageList);

    /**
     * 弹出窗口
     */
    void showDeepBoostPrompt();

    /**
     * 关闭页面
     */
    void closePage();

    /**
     * 显示结果页面
     */
    void showUsageSafe();
}
