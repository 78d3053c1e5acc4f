/*
 * Looks up every view a ModeSettingArrowHolder needs in a source view by id, checks it against its
 * expected type, and assigns it to the matching holder field; unbind nulls the same fields. The
 * holder's constructor attaches a click listener to mArrowBg, so these assignments have to be done
 * before that call. A missing id or a view of the wrong type fails here, when the row is bound,
 * instead of surfacing later as a null field.
 */
package com.talvivia.android.solo.batteryapp.save.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class ModeSettingArrowHolder_ViewBinding implements Unbinder {
  private ModeSettingArrowHolder target;

  public ModeSettingArrowHolder_ViewBinding(ModeSettingArrowHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mDes'", TextView.class);
    target.mIvAction = Utils.findRequiredViewAsType(source, R.id.mode_setting_arrow, "field 'mIvAction'", ImageView.class);
    target.mIvCheckFlag = Utils.findRequiredViewAsType(source, R.id.iv_check_flag, "field 'mIvCheckFlag'", ImageView.class);
    target.mArrowBg = Utils.findRequiredViewAsType(source, R.id.fl_mode_setting_arrow_bg, "field 'mArrowBg'", FrameLayout.class);
    target.mCleanMemory = Utils.findRequiredViewAsType(source, R.id.tv_clean_memory, "field 'mCleanMemory'", TextView.class);
    target.mBlueTooth = Utils.findRequiredViewAsType(source, R.id.tv_blue_tooth, "field 'mBlueTooth'", TextView.class);
    target.mBrightness = Utils.findRequiredViewAsType(source, R.id.tv_brightness, "field 'mBrightness'", TextView.class);
    target.mSynchronization = Utils.findRequiredViewAsType(source, R.id.tv_synchronization, "field 'mSynchronization'", TextView.class);
    target.mSleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'mSleep'", TextView.class);
    target.mSilence = Utils.findRequiredViewAsType(source, R.id.tv_silence, "field 'mSilence'", TextView.class);
    target.mWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'mWifi'", TextView.class);
    target.mShake = Utils.findRequiredViewAsType(source, R.id.tv_shake, "field 'mShake'", TextView.class);
    target.mTouchShake = Utils.findRequiredViewAsType(source, R.id.tv_touch_shake, "field 'mTouchShake'", TextView.class);
    target.mTouchSound = Utils.findRequiredViewAsType(source, R.id.tv_touch_sound, "field 'mTouchSound'", TextView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'mDetail'", ViewGroup.class);
    // These two fields are declared as plain View, so findRequiredView is enough and no type check
    // or cast is needed.
    target.mEdit = Utils.findRequiredView(source, R.id.iv_edit, "field 'mEdit'");
    target.itemContainer = Utils.findRequiredView(source, R.id.ll_top, "field 'itemContainer'");
  }

  @Override public void unbind() {
    ModeSettingArrowHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, including the detail
    // panel and the container.
    target.mTitle = null;
    target.mDes = null;
    target.mIvAction = null;
    target.mIvCheckFlag = null;
    target.mArrowBg = null;
    target.mCleanMemory = null;
    target.mBlueTooth = null;
    target.mBrightness = null;
    target.mSynchronization = null;
    target.mSleep = null;
    target.mSilence = null;
    target.mWifi = null;
    target.mShake = null;
    target.mTouchShake = null;
    target.mTouchSound = null;
    target.mDetail = null;
    target.mEdit = null;
    target.itemContainer = null;
  }
}
