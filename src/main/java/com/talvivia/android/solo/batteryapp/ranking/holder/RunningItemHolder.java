/*
 * Holds a row with no bound views of its own; setItem only passes the item to the base holder.
 */
package com.talvivia.android.solo.batteryapp.ranking.holder;

import android.view.View;

import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;

public class RunningItemHolder extends BaseViewHolder<IntValueHolder> {

  public RunningItemHolder(View itemView) {
    super(itemView);
  }

  @Override public void setItem(IntValueHolder item) {
    super.setItem(item);
  }

}
