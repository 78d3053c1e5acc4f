/*
 * Forwards a row click to the adapter's OnItemClickListener, passing the holder's row view and the
 * position captured when the row was bound.
 */
package com.talvivia.android.solo.batteryapp.save.adapter;

import android.view.View;

import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;

final class ModeSettingClickListener implements View.OnClickListener {
	private final ModeSettingArrowAdapter adapter;
	private final BaseViewHolder holder;
	private final int position;

	private ModeSettingClickListener(ModeSettingArrowAdapter adapter, BaseViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	public static View.OnClickListener create(ModeSettingArrowAdapter adapter, BaseViewHolder holder, int position) {
		return new ModeSettingClickListener(adapter, holder, position);
	}

	@Override
	public void onClick(View v) {
		// The adapter's listener is read now, not when this object was made; if it is null, the
		// click is dropped.
		if (adapter.itemClickListener != null) {
			// This passes holder.itemView rather than the clicked container v.
			adapter.itemClickListener.onItemClick(holder.itemView, position);
		}
	}
}
