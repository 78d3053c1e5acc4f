/*
 * Shows one SaveMode as a list row: a title, a check flag and an arrow that reflect whether the
 * mode is selected, and a collapsible detail panel with one text per setting of the mode. setItem
 * stores the mode and fills every view. Clicks on the arrow background or the edit icon go through
 * onClick to handleClick, which either toggles the detail panel with an arrow rotation or starts
 * CustomSaveModeActivity for the stored mode. Clicks are ignored until setItem has stored a mode.
 */
package com.talvivia.android.solo.batteryapp.save.holder;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.common.e.BaseViewHolder;
import com.talvivia.android.solo.batteryapp.common.utils.BatteryTimeEstimator;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.save.format.SaveModeHelper;
import com.talvivia.android.solo.batteryapp.save.model.StringHolder;
import com.talvivia.android.solo.batteryapp.save.view.impl.CustomSaveModeActivity;

public class ModeSettingArrowHolder extends BaseViewHolder<SaveMode>
    implements View.OnClickListener {

    /**
     * Indexes 0 to 9 that bindItemValue switches on; bindItems passes each position of modeTitles,
     * so positions past the array length are never bound and any extra titles fall to the default
     * branch.
     */
    private final int cleanMemoryIndex = 0;
    private final int brightnessIndex = 1;
    private final int sleepIndex = 2;
    private final int wifiIndex = 3;
    private final int bluetoothIndex = 4;
    private final int syncIndex = 5;
    private final int silenceIndex = 6;
    private final int shakeIndex = 7;
    private final int touchShakeIndex = 8;
    private final int touchSoundIndex = 9;
    /**
     * Loaded once in the constructor from the power_save_mode_title array; its length sets how
     * many settings bindItems binds.
     */
    private final String[] modeTitles;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_des)
    TextView mDes;

    @BindView(R.id.mode_setting_arrow) ImageView mIvAction;

    @BindView(R.id.iv_check_flag) ImageView mIvCheckFlag;

    @BindView(R.id.fl_mode_setting_arrow_bg)
    FrameLayout mArrowBg;

    @BindView(R.id.tv_clean_memory)
    TextView mCleanMemory;

    @BindView(R.id.tv_blue_tooth)
    TextView mBlueTooth;

    @BindView(R.id.tv_brightness)
    TextView mBrightness;

    @BindView(R.id.tv_synchronization)
    TextView mSynchronization;

    @BindView(R.id.tv_sleep)
    TextView mSleep;

    @BindView(R.id.tv_silence)
    TextView mSilence;

    @BindView(R.id.tv_wifi)
    TextView mWifi;

    @BindView(R.id.tv_shake)
    TextView mShake;

    @BindView(R.id.tv_touch_shake)
    TextView mTouchShake;

    @BindView(R.id.tv_touch_sound)
    TextView mTouchSound;

    @BindView(R.id.rl_detail)
    ViewGroup mDetail;

    @BindView(R.id.iv_edit)
    View mEdit;

    @BindView(R.id.ll_top)
    public View itemContainer;

    /**
     * Mode last passed to setItem; while it is null, onClick does nothing.
     */
    private SaveMode currentMode;

    public ModeSettingArrowHolder(View itemView) {
        super(itemView);
        // mArrowBg is dereferenced here, so the views must already be bound by the time
        // super(itemView) returns, or this throws a NullPointerException.
        bindClickListeners();
        modeTitles = itemView.getResources().getStringArray(R.array.power_save_mode_title);
    }

    /**
     * Only the arrow background gets its listener here; the edit icon's listener is set in
     * setItem.
     */
    private void bindClickListeners() {
        mArrowBg.setOnClickListener(this);
    }

    @Override public void setItem(SaveMode item) {
        currentMode = item;
        mTitle.setText(
            SaveModeHelper.saveModeLabel(currentMode) + " " + itemView.getContext().getString(R.string.power_save_mode));
        // A selected row shows the description with the time estimate for the current battery
        // level, the highlight title color and the matching arrow icon; an unselected row hides
        // the description and uses white.
        if (item.isSelect) {
            mDes.setVisibility(View.VISIBLE);
            mTitle.setTextColor(Color.parseColor("#00ffb2"));
            //get the battery remain power
            String currentPowerEstimate = BatteryTimeEstimator.formatEstimatedTime(BatteryStatisticsService.getBatteryInfo().getLevelOrMax());
            //set estimateText
            String desText = itemView.getContext().getString(R.string.power_mode_setting_des, currentPowerEstimate);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(desText);
            int foregroundColor = mTitle.getContext().getResources().getColor(R.color.common_des_text_color);

            // Colors the tail of desText, starting one character before the estimate's length from
            // the end; e.g. with a 30-character desText and a 5-character estimate the span runs
            // from 24 to 30. If the resource string ends with the estimate, that covers the
            // estimate and the character before it, and EXCLUSIVE_INCLUSIVE lets text appended at
            // the end take the color too.
            spannableString
                    .setSpan(new ForegroundColorSpan(foregroundColor),
                            desText.length() - currentPowerEstimate.length() - 1, desText.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mDes.setText(spannableString);

            mIvAction.setImageResource(R.mipmap.icon_arrow_green);
        } else {
            mDes.setVisibility(View.GONE);
            mTitle.setTextColor(Color.WHITE);
            mIvAction.setImageResource(R.mipmap.icon_arrow_white);
        }
        // Image level 1 for a selected mode and 0 otherwise; the flag's drawable picks its
        // appearance from that level.
        mIvCheckFlag.setImageLevel(item.isSelect ? 1 : 0);

        bindItems(item);

        // Only modes of type 3 show the edit icon that opens CustomSaveModeActivity.
        mEdit.setVisibility(currentMode.getType() == 3 ? View.VISIBLE : View.GONE);
        mEdit.setOnClickListener(this);
    }

    /**
     * Binds one setting per position of modeTitles through bindItemValue; if the array holds fewer
     * than ten titles, the higher-index text views keep whatever text they held before.
     */
    public void bindItems(SaveMode item) {

        for (int i = 0; i < modeTitles.length; i++) {
            new StringHolder().setValue(modeTitles[i]);
            bindItemValue(item, i);
        }
    }

    /**
     * Clean memory and sleep are formatted with formatInterval, brightness with brightnessLabel on
     * the whole mode, and the other seven fields with commonSwitchLabel.
     */
    private void bindItemValue(SaveMode item, int i) {
        switch (i) {
            case cleanMemoryIndex:
                mCleanMemory.setText(SaveModeHelper.formatInterval(item.getCleanMemory()));
                break;
            case brightnessIndex:
                mBrightness.setText(SaveModeHelper.brightnessLabel(item));
                break;

            case sleepIndex:

                mSleep.setText(SaveModeHelper.formatInterval(item.getSleep()));
                break;
            case wifiIndex:

                mWifi.setText(SaveModeHelper.commonSwitchLabel(item.getWifi()));
                break;
            case bluetoothIndex:

                mBlueTooth.setText(SaveModeHelper.commonSwitchLabel(item.getBluetooth()));
                break;
            case syncIndex:

                mSynchronization.setText(SaveModeHelper.commonSwitchLabel(item.getAutomaticSync()));
                break;
            case silenceIndex:

                mSilence.setText(SaveModeHelper.commonSwitchLabel(item.getSilence()));
                break;
            case shakeIndex:

                mShake.setText(SaveModeHelper.commonSwitchLabel(item.getVibration()));
                break;
            case touchShakeIndex:

                mTouchShake.setText(SaveModeHelper.commonSwitchLabel(item.getVibrateOnTouch()));
                break;
            case touchSoundIndex:

                mTouchSound.setText(SaveModeHelper.commonSwitchLabel(item.getSoundEffectOnTouch()));
                break;
            default:
                break;
        }
    }

    @Override public void onClick(View v) {

        // A click that arrives before setItem has no mode to act on, so it is dropped.
        if (null != currentMode) {
            handleClick(v);

            validateType(currentMode);
        }
    }

    private void validateType(SaveMode currentMode) {
        if (currentMode.getType() == 2 || currentMode.getType() == 1 || currentMode.getType() == 0
                || currentMode.getType() != 3) {

        }
    }

    private void handleClick(View v) {
        // Both listeners point at this holder, so the clicked view's id chooses the action; any
        // other id does nothing.
        switch (v.getId()) {
            case R.id.fl_mode_setting_arrow_bg:
                toggleDetail();
                break;
            case R.id.iv_edit:
                openEditScreen(v);
                break;
        }
    }

    private void toggleDetail() {
        // Rotates the arrow to 90 degrees when it is at 0 and back to 0 otherwise, over 500 ms; if
        // a click lands mid-animation, the rotation is neither 0 nor 90, so the arrow heads back
        // to 0.
        mIvAction.animate().rotation((mIvAction.getRotation() == 0) ? 90 : 0).setDuration(500).start();

        // INVISIBLE also counts as collapsed. Only expanding is animated, by a delayed transition
        // on the whole row; collapsing hides the panel at once.
        if (mDetail.getVisibility() == View.GONE || mDetail.getVisibility() == View.INVISIBLE) {
            // The cast requires the row's root view to be a ViewGroup, otherwise this throws a
            // ClassCastException.
            android.support.transition.TransitionManager.beginDelayedTransition((ViewGroup) this.itemView);
            mDetail.setVisibility(View.VISIBLE);
        } else {
            mDetail.setVisibility(View.GONE);
        }
    }

    private void openEditScreen(View v) {
        Intent intent = new Intent(v.getContext(), CustomSaveModeActivity.class);
        // The activity receives the mode's id under the MODE_ID extra and is started from the
        // clicked view's context.
        intent.putExtra("MODE_ID", currentMode.getId());
        v.getContext().startActivity(intent);
    }
}
