/*
 * Declares how the main screen gets its cards, refreshes server config, judges loaded data stale
 * by timestamp and toggles the praise flag.
 */
package com.talvivia.android.solo.batteryapp.main.data2;

import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;

import java.util.List;

public interface MainCardRepository {

  void refreshFromServer();

  boolean isStale(long loadTimestamp);

  List<IntValueHolder> getCards();

  boolean isOutdated(long time);

  void setShowPraise(boolean show);

  IntValueHolder getSmartChargeCard();
}
