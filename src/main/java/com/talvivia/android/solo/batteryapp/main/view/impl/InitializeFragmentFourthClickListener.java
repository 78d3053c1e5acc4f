/*
 * When the fragment has an activity, a click runs three steps in this order: the activity's
 * onOptimizeClick, the start of BoostActivity through BaseActivity.start, and the analytics event.
 * The strings for the event come from resources through ResourceUtils, not from literals.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.view.View;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostActivity;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;

import java.util.HashMap;

/**
 * On a click, tells the held fragment's MainActivity, opens the boost screen and logs the tap.
 * Nothing happens without an activity. Built only through create.
 */
final class InitializeFragmentFourthClickListener implements View.OnClickListener {
  private final InitializeFragment fragment;

  private InitializeFragmentFourthClickListener(InitializeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // A detached fragment yields null here and skips every step. A host that is not a MainActivity
    // throws ClassCastException at this cast.
    MainActivity mainActivity = (MainActivity) fragment.getActivity();
    if (mainActivity != null) {
      mainActivity.onOptimizeClick();
      BaseActivity.start(fragment.getContext(), BoostActivity.class);
      // This one-entry map sends the button_name string to the save_power_on_tap string, and it is
      // logged under the first_use event name.
      HashMap<String, Object> eventMap = new HashMap<>();
      eventMap.put(ResourceUtils.getString(R.string.button_name), ResourceUtils.getString(R.string.save_power_on_tap));
      AnalyticsTracker.getInstance().logEvent(ResourceUtils.getString(R.string.first_use), eventMap);
    }
  }

  public static View.OnClickListener create(InitializeFragment fragment) {
    return new InitializeFragmentFourthClickListener(fragment);
  }
}
