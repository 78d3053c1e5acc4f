/*
 * Decides which card fills the result page's guide area. create reads category weights stored as
 * JSON in BatterySettings, or uses built-in defaults, and asks CategoryWeights for a weighted
 * pick. It then dispatches to the app-promotion, feature, rate/share or hot-word card. The feature
 * branch first checks which features are still off, so only those are offered.
 */
package com.talvivia.android.solo.batteryapp.result.guide.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.talvivia.android.notifylibrary.NotifyUtils;
import com.talvivia.android.notifylibrary.preference.NotifyPreferences;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.network.model.CategoryWeights;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.result.content.AppGuideFactory;
import com.talvivia.android.solo.batteryapp.result.content.FunctionGuideFactory;
import com.talvivia.android.solo.batteryapp.result.content.FunctionGuideInfo;
import com.talvivia.android.solo.batteryapp.result.guide.GuideFactory;
import com.talvivia.android.solo.batteryapp.result.holder.HotWordHolder;
import com.talvivia.android.solo.batteryapp.result.holder.IntCallback;
import com.talvivia.android.solo.batteryapp.result.holder.PraiseHolder;
import com.talvivia.android.solo.batteryapp.result.holder.ProductShareHolder;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

import javax.inject.Inject;

public class GuideFactoryImpl implements GuideFactory {
    private Context context;
    private BatterySettings configStore;
    private Gson gson = new Gson();


    @Inject
    public GuideFactoryImpl(Context context, BatterySettings configStore) {
        this.context = context;
        this.configStore = configStore;
    }

    /**
     * An empty or missing stored string falls back to the default weights. With those defaults,
     * function is the heaviest category at 5 of 10, rate has 3, and app and hot word have 1 each.
     */
    private CategoryWeights loadConfig() {
        String content = configStore.getResultGuideConfig();
        if (TextUtils.isEmpty(content)) {
            // Default category weights when no config is stored
            content = "{category_app: 1,category_rate: 3,category_function: 5,category_hot_word: 1}";
        }
        return gson.fromJson(content, CategoryWeights.class);
    }

    @Override
    public IntCallback create(ViewGroup parent) {
        IntCallback callback;
        CategoryWeights model = loadConfig();
        // A null model is reported to the crash reporter as a caught exception, and the hot-word
        // card is shown, so the page still gets a card.
        if (model == null) {
            CrashReport.postCatchedException(new NullPointerException("ResultGuideModel error:" + this.getClass().getName()));
            callback = createHotWordGuide(parent);
        } else {
            // The case labels are the strings pickWeightedCategory returns. Any other string falls
            // through to the hot-word default.
            String type = model.pickWeightedCategory();
            switch (type) {
                case "TYPE_WEIGHT_APP":
                    callback = AppGuideFactory.create(context, parent);
                    break;
                case "TYPE_WEIGHT_FUNCTION":
                    callback = createFunctionGuide(parent);
                    break;
                case "TYPE_WEIGHT_RATE":
                    // The parity of the current millisecond splits rate picks between two cards:
                    // an even value shows the praise card and an odd value shows the share card.
                    long timeTick = System.currentTimeMillis();
                    if (timeTick % 2 == 0) {
                        callback = new PraiseHolder(LayoutInflater.from(context).inflate(R.layout.result_praise_layout, parent, true));
                    } else {
                        callback = ProductShareHolder.create(context, parent);
                    }
                    break;
                case "TYPE_WEIGHT_HOT_WORD":
                default:
                    callback = createHotWordGuide(parent);
                    break;
            }
        }
        return callback;
    }

    private IntCallback createHotWordGuide(ViewGroup parent) {
        return new HotWordHolder(LayoutInflater.from(context).inflate(R.layout.hotword_holder, parent, true));
    }

    /**
     * Offers only features that are still off. Example: with monitoring on and notifications off,
     * list is [TYPE_NOTIFY_GUIDE]; with both on, it is empty and FunctionGuideFactory returns the
     * hot-word card.
     */
    private IntCallback createFunctionGuide(ViewGroup parent) {
        ArrayList<Integer> list = new ArrayList<>();
        if (!isMonitoringEnabled()) {
            list.add(FunctionGuideInfo.TYPE_MONITORING_GUIDE);
        }
        if (!isNotifyEnabled()) {
            list.add(FunctionGuideInfo.TYPE_NOTIFY_GUIDE);
        }
        return FunctionGuideFactory.create(list, context, parent);
    }

    /**
     * Notifications count as on only when NotifyUtils reports them enabled and the NOTIFY_START
     * preference is true. The preference is read only after the first check passes, and it
     * defaults to false.
     */
    private boolean isNotifyEnabled() {
        boolean isEnable = NotifyUtils.isEnabled(context);
        if (isEnable) {
            isEnable = new NotifyPreferences(context).getBoolean("NOTIFY_START", false);
        }
        return isEnable;
    }

    /**
     * The battery-lock setting is what decides whether the monitoring guide is offered.
     */
    private boolean isMonitoringEnabled() {
        return configStore.isBatteryLockEnabled();
    }
}
