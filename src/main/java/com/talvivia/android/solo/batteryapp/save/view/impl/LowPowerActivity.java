/*
 * Settings screen for automatic low-battery mode switching. Switch states come from
 * BatterySettings, and the presenter supplies a LowPowerConfig once it has loaded; that config
 * drives the seek bar and the two mode labels. Tapping a label asks the presenter for a name-to-id
 * mode map, which comes back through showModeDialog, and the picked entry is written into the
 * config in onSave. Threshold and mode edits stay in memory until onPause saves them, while the
 * two switches write straight to BatterySettings but only after a config has arrived.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.background.event.BatteryTemperature;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.common.utils.ScreenUtils;
import com.talvivia.android.solo.batteryapp.common.widget.ListDialogFragment;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.LowPowerConfig;
import com.talvivia.android.solo.batteryapp.save.di.LowPowerComponentImpl;
import com.talvivia.android.solo.batteryapp.save.di.LowPowerModule;
import com.talvivia.android.solo.batteryapp.save.presenter.LowPowerPresenter;
import com.talvivia.android.solo.batteryapp.save.view.LowPowerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.inject.Inject;

public class LowPowerActivity extends BaseActivity<LowPowerPresenter, LowPowerView>
		implements LowPowerView, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, ListDialogFragment.SelectionCallback {
	@Inject BatterySettings settings;
	@Inject PresenterProvider<LowPowerPresenter> presenterProvider;
	/**
	 * These two tags are sent to the presenter and also become the dialog's fragment tag; onSave
	 * matches the dialog tag against them, and they are valid case labels because they are final
	 * fields with constant initializers.
	 */
	private final String lowTag = "LOW";
	private final String enoughTag = "ENOUGHT";
	@BindView(R.id.common_toolbar) Toolbar mToolbar;
	@BindView(R.id.low_power_change_to) TextView mLowPower;
	@BindView(R.id.enough_power_change_to) TextView mEnoughPower;
	@BindView(R.id.low_power_auto_change) SwitchCompat mLowPowerSwitch;
	@BindView(R.id.charging_quit) SwitchCompat mChargeQuit;
	@BindView(R.id.low_power_value) SeekBar mSeekBar;
	@BindView(R.id.low_power_value_title) TextView mValueTitle;
	@BindView(R.id.no_touch_view) View mNoTouchView;
	@BindView(R.id.low_power_value_one) TextView mTvPowerValueOne;
	@BindView(R.id.low_power_value_two) TextView mTvPowerValueTwo;
	@BindView(R.id.low_power_value_three) TextView mTvPowerValueThree;
	@BindView(R.id.low_power_value_four) TextView mTvPowerValueFour;
	@BindView(R.id.low_power_value_five) TextView mTvPowerValueFive;
	private ListDialogFragment modeDialog;
	/**
	 * Maps each mode name to its id, as given by the last showModeDialog call; onSave turns the
	 * chosen name back into an id through it.
	 */
	private LinkedHashMap<String, Long> modeIds;
	/**
	 * Stays null until showConfig runs, and while it is null the switch listener and onPause do
	 * nothing.
	 */
	private LowPowerConfig config;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initToolbar();
		initViews();
	}

	private void initViews() {
		setNoTouchEnabled(settings.isLowPowerSaveModeToggle());
		// Initial switch states are set before the listeners are attached below, so restoring them
		// does not write back to settings.
		mLowPowerSwitch.setChecked(settings.isLowPowerSaveModeToggle());
		mChargeQuit.setChecked(settings.isChargeQuitLowPowerMode());
		mLowPowerSwitch.setOnCheckedChangeListener(this);
		mChargeQuit.setOnCheckedChangeListener(this);
		mSeekBar.setOnSeekBarChangeListener(this);
		// Label width scaled from a 1080px-wide reference screen
		int width = (int) (ScreenUtils.getScreenWidth(getApplicationContext()) * 69 * 1.0f / 1080);
		// For example, a 720px-wide screen gives 720 * 69 / 1080 = 46px, so each label shrinks
		// until its text measures at most 46px.
		adjustTextSize(mTvPowerValueOne, width, mTvPowerValueOne.getText().toString());
		adjustTextSize(mTvPowerValueTwo, width, mTvPowerValueTwo.getText().toString());
		adjustTextSize(mTvPowerValueThree, width, mTvPowerValueThree.getText().toString());
		adjustTextSize(mTvPowerValueFour, width, mTvPowerValueFour.getText().toString());
		adjustTextSize(mTvPowerValueFive, width, mTvPowerValueFive.getText().toString());
	}

	/**
	 * Lowers the size in 1px steps on a copy of the view's paint until the text fits, then applies
	 * the final size once; a non-positive width returns early and leaves the size unchanged.
	 */
	private void adjustTextSize(TextView textView, int width, String text) {
		if (width <= 0) {
			return;
		}
		float textSize;
		TextPaint textPaint = new TextPaint(textView.getPaint());
		textSize = textPaint.getTextSize();
		while (textPaint.measureText(text) > width) {
			textSize = textSize - 1;
			textPaint.setTextSize(textSize);
		}
		// The paint size is in pixels, so it is applied in PX units and not in the default scaled
		// units.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	@Override protected void onPause() {
		// Runs only after showConfig has stored a config. The config is saved before the
		// BatteryTemperature(1) event makes the monitor reload it.
		if (presenter != null && config != null) {
			presenter.saveLowPowerConfig(config);
			EventBus.getDefault().post(new BatteryTemperature(1));
		}
		super.onPause();
	}

	@Override protected PresenterProvider<LowPowerPresenter> getPresenter() {
		return presenterProvider;
	}

	@Override protected int getLayoutId() {
		return R.layout.activity_low_power;
	}

	@Override protected void inject(AppComponent appComponent) {
		LowPowerComponentImpl.builder().setAppComponent(appComponent).setModule(new LowPowerModule()).build().inject(this);
	}

	private void initToolbar() {
		if (mToolbar != null) {
			setSupportActionBar(mToolbar);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	/**
	 * Keeps the overlay's enabled state equal to the auto-change switch, both at start-up and on
	 * each toggle.
	 */
	private void setNoTouchEnabled(boolean enabled) {
		mNoTouchView.setEnabled(enabled);
	}

	@OnClick(R.id.low_power_change_to)
	public void lowPowerChangeTo() {
		if (presenter != null) {
			// The mode map comes back through showModeDialog, which receives the same tag so it
			// knows which mode to preselect.
			presenter.loadModeMap(lowTag);
		}
	}

	@OnClick(R.id.enough_power_change_to)
	public void enoughPowerChangeTo() {
		if (presenter != null) {
			presenter.loadModeMap(enoughTag);
		}
	}

	/**
	 * One dialog instance is created lazily and reused for both tags; the tag given to show is
	 * what onSave later reads back.
	 */
	@Override public void showModeDialog(LinkedHashMap<String, Long> modes, String tag) {
		if (modeDialog == null) {
			modeDialog = new ListDialogFragment();
			modeDialog.setCallback(this);
		}

		// If the dialog is already showing, a second tap changes nothing, so modeIds stays matched
		// to the visible list.
		if (!modeDialog.isAdded()) {
			modeIds = modes;
			ArrayList<String> items = new ArrayList<>();
			items.addAll(modes.keySet());
			modeDialog.setMode(0);
			// Without a config, no initial offset is set here.
			if (config != null) {
				if (lowTag.equals(tag)) {
					modeDialog.setInitialOffset(findModeIndex(modes, items, config.getLowPowerModeId()));
				} else {
					modeDialog.setInitialOffset(findModeIndex(modes, items, config.getLowEnoughModeId()));
				}
			}
			modeDialog.setTitle(getString(R.string.power_save_mode_switch_title));
			modeDialog.setItems(items);
			modeDialog.show(getSupportFragmentManager(), tag);
		}
	}

	/**
	 * Scans items, which are the map's keys in insertion order, and returns the index of the first
	 * name whose id equals target. For names A, B, C with ids 3, 7, 9, a target of 7 returns 1; if
	 * no id matches, it returns 0.
	 */
	private int findModeIndex(LinkedHashMap<String, Long> modes, ArrayList<String> items, long target) {
		for (int i = 0; i < items.size(); i++) {
			String mode = items.get(i);
			Long id = modes.get(mode);
			if (id == target) {
				return i;
			}
		}
		return 0;
	}

	@Override protected void afterPresenterLoaded() {
		assert presenter != null;
		// The loaded config arrives later through showConfig.
		presenter.loadLowPowerConfig();
	}

	@Override public void showConfig(LowPowerConfig config) {
		// The config is stored before setProgress, so if setProgress fires onProgressChanged, the
		// listener writes the same threshold back into it.
		this.config = config;
		// This is the inverse of onProgressChanged: a threshold of 30 gives 30 / 10 - 1 = progress
		// 2.
		mSeekBar.setProgress(config.getLowPowerValue() / 10 - 1);
		String title = getString(R.string.power_save_low_power_setting_low_battery_vaule, Integer.toString(config.getLowPowerValue())) + "%";
		mValueTitle.setText(title);

		if (presenter != null) {
			// The two mode names come back through showLowPowerMode and showEnoughPowerMode.
			presenter.loadLowPowerModeName(config.getLowPowerModeId());
			presenter.loadEnoughPowerModeName(config.getLowEnoughModeId());
		}
	}

	@Override public void showLowPowerMode(String title) {
		mLowPower.setText(title);
	}

	@Override public void showEnoughPowerMode(String title) {
		mEnoughPower.setText(title);
	}

	@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (config == null) {
			return;
		}
		switch (buttonView.getId()) {
			case R.id.low_power_auto_change:
				setNoTouchEnabled(isChecked);
				settings.setLowPowerSaveModeToggle(isChecked);
				// An analytics event is logged only when the switch is turned on.
				if (isChecked) {
					String eventTag = ResourceUtils.getString(R.string.save_power_model);
					HashMap<String, Object> param = new HashMap<>();
					param.put(ResourceUtils.getString(R.string.button_name), ResourceUtils.getString(R.string.model_time_switch));
					AnalyticsTracker.getInstance().logEvent(eventTag, param);
				}
				break;

			case R.id.charging_quit:
				settings.setChargeQuitLowPowerMode(isChecked);
				break;

			default:
				break;
		}
	}

	@Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (config != null) {
			// Progress maps to a threshold in steps of 10, so progress 0 gives 10% and progress 4
			// gives 50%. The title below updates even when config is still null.
			config.setLowPowerValue((progress + 1) * 10);
		}
		String title = getString(R.string.power_save_low_power_setting_low_battery_vaule, Integer.toString((progress + 1) * 10)) + "%";
		mValueTitle.setText(title);
	}

	@Override public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override public void onCancel() {

	}

	@Override public void onSave(String value, int position) {
		// The dialog's fragment tag tells which of the two modes was being chosen. The label is
		// updated even when the id cannot be stored.
		switch (modeDialog.getTag()) {
			case lowTag:
				if (config != null && modeIds != null) {
					config.setLowPowerModeId(modeIds.get(value));
				}
				mLowPower.setText(value);
				break;

			case enoughTag:
				if (config != null && modeIds != null) {
					config.setLowEnoughModeId(modeIds.get(value));
				}
				mEnoughPower.setText(value);
				break;

			default:
				break;

		}
	}
}
