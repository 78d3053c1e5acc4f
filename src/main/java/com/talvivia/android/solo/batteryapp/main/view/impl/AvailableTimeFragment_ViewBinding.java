/*
 * Binds the five text views of AvailableTimeFragment by id in the constructor and clears them
 * again in unbind; no click listeners are involved.
 */
package com.talvivia.android.solo.batteryapp.main.view.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class AvailableTimeFragment_ViewBinding implements Unbinder {
  private AvailableTimeFragment target;

  public AvailableTimeFragment_ViewBinding(AvailableTimeFragment target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this fail with a message naming the
    // field.
    target.mCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'mCallTime'", TextView.class);
    target.mMusic = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'mMusic'", TextView.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'mVideo'", TextView.class);
    target.mInternet = Utils.findRequiredViewAsType(source, R.id.tv_internet, "field 'mInternet'", TextView.class);
    target.mAirPlane = Utils.findRequiredViewAsType(source, R.id.tv_airplane, "field 'mAirPlane'", TextView.class);
  }

  @Override
  public void unbind() {
    AvailableTimeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCallTime = null;
    target.mMusic = null;
    target.mVideo = null;
    target.mInternet = null;
    target.mAirPlane = null;
  }
}
