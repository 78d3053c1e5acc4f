/*
 * Shows each SaveMode in items as a mode_setting_arrow_item_layout row. Each bind stores the row's
 * item in its holder and puts a fresh ModeSettingClickListener on its itemContainer. That listener
 * reads itemClickListener at click time, so a listener set after binding still receives clicks.
 */
package com.talvivia.android.solo.batteryapp.save.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseAdapter;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.save.holder.ModeSettingArrowHolder;

import java.util.List;

public class ModeSettingArrowAdapter extends BaseAdapter {
	/**
	 * Package-visible so ModeSettingClickListener can read it at click time; null means clicks are
	 * ignored.
	 */
	OnItemClickListener itemClickListener;

	@Override
	public int getItemCount() {
		// A null items list gives zero rows instead of throwing.
		return items == null ? 0 : ((List) items).size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createHolder only returns ModeSettingArrowHolder.
		bindHolder((BaseViewHolder<SaveMode>) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public BaseViewHolder<SaveMode> createHolder(ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		final View itemView = inflater.inflate(R.layout.mode_setting_arrow_item_layout,
				parent,
				false
		);
		return new ModeSettingArrowHolder(itemView);
	}

	/**
	 * The listener captures the position at bind time, so a click reports that position until the
	 * row is bound again.
	 */
	public void bindHolder(BaseViewHolder<SaveMode> holder, int position) {
		((BaseViewHolder) holder).setItem(((List) items).get(position));

		((ModeSettingArrowHolder) holder).itemContainer.
				setOnClickListener(ModeSettingClickListener.create(this, holder, position));
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	/**
	 * Receives the clicked row's view and its bound position.
	 */
	public interface OnItemClickListener {

		void onItemClick(View view, int position);
	}

}
