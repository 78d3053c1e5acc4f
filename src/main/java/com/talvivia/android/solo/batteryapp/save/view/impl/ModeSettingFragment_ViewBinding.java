/*
 * Binds ModeSettingFragment's recycler view by id and routes clicks on the add-mode button to
 * addCustomMode through a debouncing listener. unbind clears the field and the listener, and may
 * run only once.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class ModeSettingFragment_ViewBinding implements Unbinder {
	private ModeSettingFragment target;

	private View addCustomModeView;

	public ModeSettingFragment_ViewBinding(final ModeSettingFragment target, View source) {
		this.target = target;

		View view;
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.power_save_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		// The button is only wired for clicks; it is kept in addCustomModeView so that unbind can
		// detach the listener.
		view = Utils.findRequiredView(source, R.id.add_custom_mode, "method 'addCustomMode'");
		addCustomModeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.addCustomMode();
			}
		});
	}

	@Override
	public void unbind() {
		ModeSettingFragment target = this.target;
		// A second unbind throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mRecyclerView = null;

		addCustomModeView.setOnClickListener(null);
		addCustomModeView = null;
	}
}
