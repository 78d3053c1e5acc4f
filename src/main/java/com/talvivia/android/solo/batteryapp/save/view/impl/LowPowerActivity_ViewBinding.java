/*
 * Binds LowPowerActivity's view fields by id from a source view, and fails if a required view is
 * missing or has the wrong type. It also wires the two mode labels to the activity's click
 * handlers through debouncing listeners. unbind undoes all of this: it nulls every bound field and
 * detaches both click listeners, and it may run only once.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class LowPowerActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, and that null is how a second unbind is detected.
	 */
	private LowPowerActivity target;

	/**
	 * The two clickable views are kept only so that unbind can remove their listeners.
	 */
	private View lowPowerChangeToView;

	private View enoughPowerChangeToView;

	public LowPowerActivity_ViewBinding(final LowPowerActivity target, View source) {
		this.target = target;

		View view;
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
		// A single lookup fills the field and attaches the click, so the error text names both.
		view = Utils.findRequiredView(source, R.id.low_power_change_to, "field 'mLowPower' and method 'lowPowerChangeTo'");
		target.mLowPower = Utils.castView(view, R.id.low_power_change_to, "field 'mLowPower'", TextView.class);
		lowPowerChangeToView = view;
		// Butter Knife's debouncing listener filters rapid repeated clicks before calling
		// lowPowerChangeTo.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.lowPowerChangeTo();
			}
		});
		view = Utils.findRequiredView(source, R.id.enough_power_change_to, "field 'mEnoughPower' and method 'enoughPowerChangeTo'");
		target.mEnoughPower = Utils.castView(view, R.id.enough_power_change_to, "field 'mEnoughPower'", TextView.class);
		enoughPowerChangeToView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.enoughPowerChangeTo();
			}
		});
		target.mLowPowerSwitch = Utils.findRequiredViewAsType(source, R.id.low_power_auto_change, "field 'mLowPowerSwitch'", SwitchCompat.class);
		target.mChargeQuit = Utils.findRequiredViewAsType(source, R.id.charging_quit, "field 'mChargeQuit'", SwitchCompat.class);
		target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.low_power_value, "field 'mSeekBar'", SeekBar.class);
		target.mValueTitle = Utils.findRequiredViewAsType(source, R.id.low_power_value_title, "field 'mValueTitle'", TextView.class);
		// This view is bound as a plain View, with no cast.
		target.mNoTouchView = Utils.findRequiredView(source, R.id.no_touch_view, "field 'mNoTouchView'");
		target.mTvPowerValueOne = Utils.findRequiredViewAsType(source, R.id.low_power_value_one, "field 'mTvPowerValueOne'", TextView.class);
		target.mTvPowerValueTwo = Utils.findRequiredViewAsType(source, R.id.low_power_value_two, "field 'mTvPowerValueTwo'", TextView.class);
		target.mTvPowerValueThree = Utils.findRequiredViewAsType(source, R.id.low_power_value_three, "field 'mTvPowerValueThree'", TextView.class);
		target.mTvPowerValueFour = Utils.findRequiredViewAsType(source, R.id.low_power_value_four, "field 'mTvPowerValueFour'", TextView.class);
		target.mTvPowerValueFive = Utils.findRequiredViewAsType(source, R.id.low_power_value_five, "field 'mTvPowerValueFive'", TextView.class);
	}

	@Override
	public void unbind() {
		LowPowerActivity target = this.target;
		// A second unbind throws instead of silently passing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mToolbar = null;
		target.mLowPower = null;
		target.mEnoughPower = null;
		target.mLowPowerSwitch = null;
		target.mChargeQuit = null;
		target.mSeekBar = null;
		target.mValueTitle = null;
		target.mNoTouchView = null;
		target.mTvPowerValueOne = null;
		target.mTvPowerValueTwo = null;
		target.mTvPowerValueThree = null;
		target.mTvPowerValueFour = null;
		target.mTvPowerValueFive = null;

		// Removing the listeners stops them from keeping a reference to the activity after
		// unbinding.
		lowPowerChangeToView.setOnClickListener(null);
		lowPowerChangeToView = null;
		enoughPowerChangeToView.setOnClickListener(null);
		enoughPowerChangeToView = null;
	}
}
