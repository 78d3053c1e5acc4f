/*
 * Draws the main battery gauge row: a fill image whose height follows the charge level, a wave
 * image animated over that fill, the percentage, an estimated time left and an optimize button.
 * The constructor renders the row once from BatteryStatisticsService.getBatteryInfo(). After that
 * the owner pushes new BatteryConfig values through updateStatus, and it switches the optimize
 * label with showDefaultOptimize or showOptimizeCount. chargeAnimator and lastPercent keep the
 * running wave animation between updateStatus calls, so repeated updates at the same level do not
 * restart it.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.background.event.BatteryConfig;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.boost.view.impl.BoostActivity;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.e.IntValueHolder;
import com.talvivia.android.solo.batteryapp.common.utils.BatteryTimeEstimator;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;
import com.talvivia.android.solo.batteryapp.common.utils.SpanUtils;

import java.util.HashMap;

public class BatteryStatusHolder extends BaseViewHolder<IntValueHolder> {

    @BindView(R.id.battery_percent)
    ImageView mBatteryPercentIv;

    @BindView(R.id.charge_wave_view)
    ImageView mChargeWaveView;

    @BindView(R.id.battery_percent_tv)
    TextView mBatteryPercentTv;

    @BindView(R.id.battery_percent_bg)
    View mBatteryBg;

    @BindView(R.id.tv_time_left)
    TextView mTimeLeft;

    @BindView(R.id.optimize)
    TextView mOptimize;

    private Context context;

    private ObjectAnimator chargeAnimator;
    /**
     * -1 is the value stored when no animation has been started or after one was stopped;
     * startChargeAnimation compares its argument against it to skip restarts.
     */
    private int lastPercent = -1;

    public BatteryStatusHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        updateStatus(BatteryStatisticsService.getBatteryInfo());
    }

    public void updateStatus(BatteryConfig batteryInfo) {
        mBatteryPercentTv.setText(batteryInfo.getLevelOrMax() + "%");

        // getHeight() is 0 before the first layout pass, as when this runs from the constructor,
        // so the fallback takes a height from the screen size instead; for example, a 1080x1920
        // screen gives (1080 + 1920) * 302 / 1920 = 471 in integer arithmetic.
        int minHeight = (int) (mBatteryBg.getHeight() * 0.83);
        if (minHeight == 0) {
            minHeight = (ScreenUtils.getScreenWidth(context) + ScreenUtils.getScreenHeight(context)) * 302 / 1920;
        }
        ViewGroup.LayoutParams layoutParams = mBatteryPercentIv.getLayoutParams();
        // The fill grows linearly with the level; at level 50 and a minHeight of 471 it becomes
        // 235 px after truncation.
        layoutParams.height = (int) (minHeight * batteryInfo.getLevelOrMax() * 1f / 100);
        // startChargeAnimation reads this height, so it must be assigned before the animation
        // branch below.
        mBatteryPercentIv.requestLayout();

        // At a level of 20 or below, both the fill and the wave switch to the low images.
        if (batteryInfo.getLevelOrMax() <= 20) {
            mBatteryPercentIv.setImageResource(R.drawable.battery_percent_low_bg);
            mChargeWaveView.setImageResource(R.mipmap.main_charge_low_wave);
        } else {
            mBatteryPercentIv.setImageResource(R.drawable.battery_percent_enough_bg);
            mChargeWaveView.setImageResource(R.mipmap.main_charge_enough_wave);
        }

        // When isVisible() is true the wave is hidden and stopped; otherwise it is started for the
        // current level.
        if (batteryInfo.isVisible()) {
            stopChargeAnimation();
        } else {
            startChargeAnimation(batteryInfo.getLevelOrMax());
        }

        // estimated time left
        CharSequence timeStr = SpanUtils.highlightTwoTexts(
                BatteryTimeEstimator.formatEstimatedTime(batteryInfo.getLevelOrMax()),
                context.getString(R.string.common_hour),
                context.getResources().getDimensionPixelSize(R.dimen.battery_status_time_left_text_size),
                Color.WHITE,
                context.getString(R.string.common_minute),
                context.getResources().getDimensionPixelSize(R.dimen.battery_status_time_left_text_size),
                Color.WHITE,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The CharSequence is passed as it is, so the spans added by SpanUtils stay on the text.
        mTimeLeft.setText(timeStr);
    }

    /**
     * Returns without change when the level equals lastPercent, which leaves any running animation
     * as it is.
     */
    private void startChargeAnimation(int percent) {
        if (percent == lastPercent) {
            return;
        }
        // the previous wave animation must not keep running on the same view
        if (chargeAnimator != null) {
            chargeAnimator.cancel();
        }
        float begin = ScreenUtils.dpToPx(context, 25.0F);
        // The wave moves from 25 dp below its layout position to 25 dp minus the fill height; at a
        // density where 25 dp is 75 px and with a 235 px fill, it travels from 75 to -160 px.
        float end = ScreenUtils.dpToPx(context, 25.0F) - mBatteryPercentIv.getLayoutParams().height;
        chargeAnimator = ObjectAnimator.ofFloat(mChargeWaveView, "translationY", begin, end);
        chargeAnimator.setDuration(2000);
        chargeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // With RESTART and INFINITE repeats, the wave jumps back to its start after each 2 s sweep
        // until cancel() is called.
        chargeAnimator.setRepeatMode(ValueAnimator.RESTART);
        chargeAnimator.setStartDelay(100);
        chargeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mChargeWaveView.setVisibility(View.VISIBLE);
        chargeAnimator.start();

        this.lastPercent = percent;
    }

    private void stopChargeAnimation() {
        // Does nothing when no animator exists, and in that case lastPercent is left unchanged.
        if (chargeAnimator != null) {
            mChargeWaveView.setVisibility(View.GONE);
            chargeAnimator.cancel();
            chargeAnimator = null;
            lastPercent = -1;
        }
    }

    @OnClick(R.id.optimize)
    public void optimize() {
        String eventName = ResourceUtils.getString(R.string.first_page_form);
        HashMap<String, Object> kv = new HashMap<>();
        kv.put(ResourceUtils.getString(R.string.click_from), ResourceUtils.getString(R.string.save_power_on_tap));
        AnalyticsTracker.getInstance().logEvent(eventName, kv);
        // The tap is logged as an analytics event before BoostActivity is launched with this
        // holder's context.
        BaseActivity.launch(context, BoostActivity.class);
    }

    public void showDefaultOptimize() {
        mOptimize.setText(context.getString(R.string.main_batery_status_optimize));
        Drawable bg = ContextCompat.getDrawable(context, R.drawable.optimize_green_bg);
        mOptimize.setBackground(bg);
    }

    /**
     * The red background is used, and the count goes in parentheses after the default label, so a
     * count of 3 gives that label followed by (3); showDefaultOptimize brings back the plain label
     * on the green background.
     */
    public void showOptimizeCount(int count) {
        Drawable bg = ContextCompat.getDrawable(context, R.drawable.optimize_red_bg);
        mOptimize.setBackground(bg);
        mOptimize.setText(context.getString(R.string.main_batery_status_optimize) + "(" + count + ")");
    }
}
