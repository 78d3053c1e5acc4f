/*
 * Builds the main screen's card list and keeps server-fetched config in BatterySettings.
 * refreshFromServer requests category weights on an RxJava io thread, delivers the result on the
 * Android main thread, and stores the response data as JSON through the settings. getCards
 * assembles a fixed-order list of IntValueHolder entries. Some entries carry only a constructor
 * value, while others are MainItem or MainItemDetail cards filled with strings from the Context.
 * It adds one more entry when the praise flag in BatterySettings is set. Both staleness checks
 * compare a caller's timestamp with the current clock.
 */
package com.talvivia.android.solo.batteryapp.main.data.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.network.ApiServiceFactory;
import com.talvivia.android.solo.batteryapp.network.model.ApiResponse;
import com.talvivia.android.solo.batteryapp.network.model.CategoryWeights;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.common.c.NetworkCrashSubscriber;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.main.data2.MainCardRepository;
import com.talvivia.android.solo.batteryapp.main.bean.MainItem;
import com.talvivia.android.solo.batteryapp.main.bean.MainItemDetail;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class MainCardRepositoryImpl implements MainCardRepository {

  private Context context;
  private BatterySettings utils;

  private final Gson gson;

  @Inject
  public MainCardRepositoryImpl(Context context, BatterySettings utils) {
    this.context = context;
    // One Gson instance is created here and reused to serialize every response received in
    // refreshFromServer.
    gson = new Gson();
    this.utils = utils;
  }

  @Override
  public void refreshFromServer() {
    ApiServiceFactory.getApiService()
        .fetchCategoryWeights()
        .subscribeOn(rx.schedulers.Schedulers.io())
        .unsubscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new NetworkCrashSubscriber<ApiResponse<CategoryWeights>>() {
          @Override
          public void onNext(ApiResponse<CategoryWeights> categoryWeightsApiResponse) {
            // Only the data part of the response is kept, serialized back to JSON and written
            // through setResultGuideConfig, so each successful refresh overwrites the previous
            // value.
            utils.setResultGuideConfig(gson.toJson(categoryWeightsApiResponse.getData()));
          }
        });
  }

  @Override
  public boolean isStale(long loadTimestamp) {
    long currTimestamp = System.currentTimeMillis();
    // Example: loaded at 1,000,000 ms and checked at 2,800,000 ms gives a diff of 1,800,000, which
    // is stale; checked at 2,799,999 ms it is not.
    long diff = currTimestamp - loadTimestamp;
    // stale after 30 minutes
    return diff >= 1800000L || diff == -1;
  }

  @Override
  public boolean isOutdated(long time) {
    // Applies the same rule and the same 1,800,000 ms threshold as isStale.
    long currTimestamp = System.currentTimeMillis();
    long diff = currTimestamp - time;
    return diff >= 1800000L || diff == -1;
  }

  @Override
  public List<IntValueHolder> getCards() {
    // Entry order is fixed: value 1, the temperature card (7), values 2, 6 and 5, the security and
    // cleaner cards (both 8), and finally value 4 when the flag is on. That makes seven entries,
    // or eight.
    List<IntValueHolder> result = new ArrayList<>();
    result.add(new IntValueHolder(1));
    result.add(buildTempCard());

    result.add(new IntValueHolder(2));
    result.add(new IntValueHolder(6));
    result.add(new IntValueHolder(5));
    result.add(buildSecurityCard());
    result.add(buildCleanerCard());

    // This reads the same setting that setShowPraise writes, so enabling it adds the
    // optional card on the next call.
    if (shouldShowOptionalCard()) {
      result.add(buildOptionalCard());
    }

    return result;
  }

  @Override
  public void setShowPraise(boolean show) {
    utils.setPraiseClicked(show);
  }

  @Override
  public IntValueHolder getSmartChargeCard() {
    // This card is returned on its own with value 9 and never appears in the getCards list.
    MainItem mainItem = new MainItem(9);
    mainItem.setType(R.mipmap.icon_main_holder_charge);
    mainItem.setTitle(context.getString(R.string.main_smart_charge));
    mainItem.setSubtitle(context.getString(R.string.charge_power_guide_des));
    mainItem.setSummary(context.getString(R.string.charge_power_guide_action));
    return mainItem;
  }

  private boolean shouldShowOptionalCard() {
    return utils.isPraiseClicked();
  }

  private IntValueHolder buildOptionalCard() {
    return new IntValueHolder(4);
  }

  private IntValueHolder buildTempCard() {
    MainItem mainItem = new MainItem(7);
    mainItem.setType(R.mipmap.icon_main_holder_temp);
    mainItem.setTitle(context.getString(R.string.battery_cooler_title));
    // Unlike the other filled cards, the subtitle here is an empty string rather than a resource
    // string.
    mainItem.setSubtitle("");
    mainItem.setSummary(context.getString(R.string.main_battery_temp_action));
    return mainItem;
  }

  private IntValueHolder buildSecurityCard() {
    // The security and cleaner cards share value 8 and differ only in icon, strings, label and
    // detail.
    MainItemDetail itemDetail = new MainItemDetail(8);
    itemDetail.setIcon(R.mipmap.icon_security_logo);
    itemDetail.setTitle(context.getString(R.string.solo_security));
    itemDetail.setSummary(context.getString(R.string.result_page_security_des));
    itemDetail.setLabel("com.example.security");
    itemDetail.setDetail("https://app.appsflyer.com/com.example.security?pid=YOUR_PID");
    return itemDetail;
  }

  private IntValueHolder buildCleanerCard() {
    MainItemDetail itemDetail = new MainItemDetail(8);
    itemDetail.setIcon(R.mipmap.icon_cleaner_logo);
    itemDetail.setTitle(context.getString(R.string.solo_cleaner));
    itemDetail.setSummary(context.getString(R.string.result_page_cleaner_des));
    itemDetail.setLabel("com.example.cleaner");
    itemDetail.setDetail("https://app.appsflyer.com/com.example.cleaner?pid=YOUR_PID");
    return itemDetail;
  }
}
