/*
 * Drives the battery card: construction fills the date, the time and a full-width percent bar, and
 * updateBattery then resizes the bar, updates the status view and remaining-time text, and starts
 * or stops a looping slide animation. The animation is rebuilt only when the percent changes,
 * which lastAnimatedPercent tracks, and stopping resets that marker so the next charging update
 * restarts it.
 */
package com.talvivia.android.lib.charging.holder;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvivia.android.lib.charging.R;
import com.talvivia.android.lib.charging.util.BatteryEstimator;
import com.talvivia.android.lib.charging.util.DateTimeUtil;
import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;
import com.talvivia.android.lib.charging.views.ChargeStatusView;

import java.util.Calendar;

public class BatteryCardHolder extends CardHolder {

    private View percentBar;
    private TextView percentText;
    private TextView dateText;
    private TextView timeText;
    private TextView timeLeftText;
    private ChargeStatusView statusView;
    private ImageView chargeAnimView;
    private ObjectAnimator animator;
    /**
     * Holds -1 while no animation runs; this initializer runs after the base constructor has
     * already called initViews.
     */
    private int lastAnimatedPercent = -1;


    public BatteryCardHolder(View rootView) {
        super(rootView);
    }

    @Override
    public void initViews() {
        dateText = (TextView) view.findViewById(R.id.widget_weather_clock_date);
        timeText = (TextView) view.findViewById(R.id.battery_time);
        percentBar = view.findViewById(R.id.battery_percent);
        timeLeftText = (TextView) view.findViewById(R.id.battery_time_left_tv);
        statusView = (ChargeStatusView) view.findViewById(R.id.include_battery_pb_layout);
        chargeAnimView = (ImageView) view.findViewById(R.id.charge_anim_view);
        percentText = (TextView) view.findViewById(R.id.battery_precent);
        updatePercentBar(100);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Short weekday name in the configuration locale, two spaces, then the formatted month and
        // day.
        String currentDate = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, context.getResources().getConfiguration().locale) + "  " + DateTimeUtil.formatDate(context);
        timeText.setText(DateTimeUtil.formatTime(context));
        dateText.setText(currentDate);
    }


    @Override
    public void onPercentChanged(int percent) {
        super.onPercentChanged(percent);
        // For 42 this shows "42%".
        percentText.setText(String.valueOf(percent + "%"));
    }



    public void updateBattery(int percent, boolean isChargeMax, boolean isCharging, int chargeType) {
        updateStatusView(percent, isChargeMax);
        updatePercentBar(percent);
        // When not charging, the previous remaining-time text is left in place.
        if (isCharging) {
            String timeLeftText = BatteryEstimator.formatFullTimeText(context, chargeType, percent);
            this.timeLeftText.setText(timeLeftText);
        }
        // A full battery restores white, undecorated percent text; otherwise the accent color and
        // drawable are applied inside startChargeAnimation.
        if (isChargeMax) {
            percentText.setTextColor(Color.WHITE);
            percentText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            stopChargeAnimation();
        } else {
            startChargeAnimation(percent);
        }
    }

    private void updateStatusView(int percent, boolean isChargeMax) {
        statusView.updateState(percent, isChargeMax);
    }

    public void updatePercentBar(int percent) {
        // The bar's full width scales with screen width: on a 1080-pixel screen 1080 * 107 / 360 =
        // 321, so 50 percent gives 321 * 50 / 100 = 160.5, truncated to 160 pixels.
        int maxWidth = ScreenUtils.getScreenWidth(context) * 107 / 360;
        int width = (int) (maxWidth * percent * 1.0F / 100.0F);
        ViewGroup.LayoutParams params = percentBar.getLayoutParams();
        params.width = width;
        percentBar.setLayoutParams(params);
    }

    private void startChargeAnimation(int percent) {
        // Repeated calls with the same percent keep the running animator instead of restarting it
        // from the left.
        if (lastAnimatedPercent != percent) {
            // Cancelling first keeps two animators from moving the same view.
            if (animator != null) {
                animator.cancel();
            }
            // Slides from 23 dp left of its origin to screen width * 92 / 360, which is 276 pixels
            // on a 1080-pixel screen, restarting every 2.5 seconds without end.
            animator = ObjectAnimator.ofFloat(chargeAnimView, "translationX", new float[]{-ScreenUtils.dpToPx(context, 23.0F), (float) (ScreenUtils.getScreenWidth(context) * 92 / 360)});
            animator.setDuration(2500L);
            animator.setStartDelay(100L);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setRepeatMode(ObjectAnimator.RESTART);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.start();
            percentText.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            percentText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.charging_light), null, null, null);
            chargeAnimView.setVisibility(View.VISIBLE);
            lastAnimatedPercent = percent;
        }
    }

    private void stopChargeAnimation() {
        // Does nothing when no animator exists, so visibility and the marker change only after an
        // animation has been started.
        if (animator != null) {
            animator.cancel();
            chargeAnimView.setVisibility(View.GONE);
            animator = null;
            lastAnimatedPercent = -1;
        }
    }
}
