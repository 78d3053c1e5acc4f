/*
 * Holds a row that adds nothing to the base holder beyond passing its view to the base
 * constructor.
 */
package com.talvivia.android.solo.batteryapp.ranking.holder;

import android.view.View;

import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;

public class UsageItemHolder extends BaseViewHolder<IntValueHolder> {

  public UsageItemHolder(View itemView) {
    super(itemView);
  }
}
