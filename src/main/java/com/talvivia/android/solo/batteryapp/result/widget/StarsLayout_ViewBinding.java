/*
 * Looks up StarsLayout's five star containers by view id and assigns them to its fields; unbind
 * nulls those fields again. StarsLayout.initStars reaches this through ButterKnife.bind.
 */
package com.talvivia.android.solo.batteryapp.result.widget;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivia.android.solo.batteryapp.R;

public class StarsLayout_ViewBinding implements Unbinder {
	private StarsLayout target;

	/**
	 * Utils.findRequiredViewAsType throws if an id is missing or the view is not a RelativeLayout;
	 * the quoted field name appears in that error.
	 */
	public StarsLayout_ViewBinding(StarsLayout target, View source) {
		this.target = target;

		target.mStarOneLayout = Utils.findRequiredViewAsType(source, R.id
				.rate_app_star_one_layout, "field 'mStarOneLayout'", RelativeLayout.class);
		target.mStarTwoLayout = Utils.findRequiredViewAsType(source, R.id
				.rate_app_star_two_layout, "field 'mStarTwoLayout'", RelativeLayout.class);
		target.mStarThreeLayout = Utils.findRequiredViewAsType(source, R.id
				.rate_app_star_three_layout, "field 'mStarThreeLayout'", RelativeLayout.class);
		target.mStarFourLayout = Utils.findRequiredViewAsType(source, R.id
				.rate_app_star_four_layout, "field 'mStarFourLayout'", RelativeLayout.class);
		target.mStarFiveLayout = Utils.findRequiredViewAsType(source, R.id
				.rate_app_star_five_layout, "field 'mStarFiveLayout'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		StarsLayout target = this.target;
		// Unbinding twice throws, because the first call already nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields so that a later unbind hits the check above.
		this.target = null;

		target.mStarOneLayout = null;
		target.mStarTwoLayout = null;
		target.mStarThreeLayout = null;
		target.mStarFourLayout = null;
		target.mStarFiveLayout = null;
	}
}
