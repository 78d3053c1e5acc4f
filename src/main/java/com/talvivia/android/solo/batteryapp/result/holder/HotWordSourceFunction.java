package com.talvivia.android.solo.batteryapp.result.holder;

import com.talvivia.android.solo.batteryapp.common.d.SettingPreference;

/**
 * Maps the preferences to the hot words cached in them, through holder.loadCache. The input must
 * be a SettingPreference, or the cast throws.
 */
final class HotWordSourceFunction implements rx.functions.Func1 {
    private final HotWordHolder holder;

    private HotWordSourceFunction(HotWordHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Func1 create(HotWordHolder holder) {
        return new HotWordSourceFunction(holder);
    }

    @Override
    public Object call(Object preference) {
        return holder.loadCache((SettingPreference) preference).getHotWords();
    }
}
