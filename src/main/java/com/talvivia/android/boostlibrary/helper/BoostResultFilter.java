package com.talvivia.android.boostlibrary.helper;

import android.text.TextUtils;

import com.talvivia.android.boostlibrary.config.BoostIgnoreList;
import com.talvivia.android.boostlibrary.model.AppInfo;
import com.talvivia.android.boostlibrary.model.AppResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BoostResultFilter {
    /**
     * Keeps the apps a boost may stop: drops rows without a package, the ignore list and repeats of a
     * package (the scan has already left out this app). Returns a new list; the order is kept.
     */
    public static List<AppInfo> filter(List<AppInfo> apps) {
        List<AppInfo> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (AppInfo app : apps) {
            String packageName = app.getPackageName();
            if (TextUtils.isEmpty(packageName)
                    || BoostIgnoreList.getPackages().contains(packageName)
                    || !seen.add(packageName)) {
                continue;
            }
            result.add(app);
        }
        return result;
    }

    public static AppResult toAppResult(AppInfo appInfo, int total, int done) {
        return new AppResult(appInfo, total, done);
    }
}
