/*
 * Loads one SaveMode through SaveModePresenter, shows its name and ten setting rows, and edits
 * them with a single ListDialogFragment picker. Tapping a row records it in mEditingRow and opens
 * the picker with that row's option labels and the index of the current value. A pick comes back
 * in onSave, which writes the matching value into mMode and redraws the rows. Nothing is stored
 * until the save button hands mMode to the presenter; save and delete close the page through
 * closePage when the presenter reports success.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.e.BaseAdapter;
import com.talvivia.android.solo.batteryapp.common.e.BatteryDividerDecoration;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.widget.ListDialogFragment;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.save.adapter.EditItemAdapter;
import com.talvivia.android.solo.batteryapp.save.di.CustomSaveModeComponentImpl;
import com.talvivia.android.solo.batteryapp.save.di.SaveModeModule;
import com.talvivia.android.solo.batteryapp.save.format.SaveModeHelper;
import com.talvivia.android.solo.batteryapp.save.model.StringTriple;
import com.talvivia.android.solo.batteryapp.save.presenter.SaveModePresenter;
import com.talvivia.android.solo.batteryapp.save.view.SaveModeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Editor of a custom (type 3) save mode: its name and its ten settings, in the order of
 * R.array.power_save_mode_title. Started with the long extra "MODE_ID"; without it (-1) a new
 * custom mode is made. A tapped row opens a picker with that setting's options.
 */
public class CustomSaveModeActivity extends BaseActivity<SaveModePresenter, SaveModeView>
        implements SaveModeView, BaseAdapter.ItemClickListener, ListDialogFragment.SelectionCallback {

    /**
     * Brightness choices after the auto entry, in percent of the full level 255.
     */
    private static final int[] brightnessPercents = new int[]{10, 20, 30, 40, 50, 60, 70, 80, 90, 100};

    /**
     * Filled by inject; getPresenter hands it to BaseActivity.
     */
    @Inject PresenterProvider<SaveModePresenter> presenterProvider;
    @Inject BatterySettings settings;

    @BindView(R.id.common_toolbar) Toolbar mToolbar;
    @BindView(R.id.et_mode_name) EditText mNameView;
    @BindView(R.id.iv_delete) ImageView mDeleteIcon;
    @BindView(R.id.rl_test) RecyclerView mRecyclerView;

    private final List<StringTriple> mItems = new ArrayList<>();
    private EditItemAdapter mAdapter;
    private ListDialogFragment mOptionDialog;
    /**
     * Row whose options the picker shows; onValueChanged writes to it.
     */
    private int mEditingRow = -1;
    /**
     * Id from the intent; -1 means a mode not yet stored.
     */
    private long mModeId = -1;
    /**
     * Null until showMode runs; row taps and the save button do nothing before then.
     */
    private SaveMode mMode;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initViews, which hides the delete icon when it is -1.
        mModeId = getIntent().getLongExtra("MODE_ID", -1);
        setupToolbar();
        initViews();
    }

    private void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initViews() {
        // A mode not yet stored has nothing to delete.
        mDeleteIcon.setVisibility(mModeId == -1 ? View.GONE : View.VISIBLE);
        // One row per title, with empty value text until the mode arrives; this order fixes which
        // setting each row index means below, and bindValues needs at least ten titles.
        for (String title : getResources().getStringArray(R.array.power_save_mode_title)) {
            mItems.add(new StringTriple(title, "", ""));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new BatteryDividerDecoration());
        mAdapter = new EditItemAdapter();
        mAdapter.setItems(mItems);
        mAdapter.setItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mOptionDialog = new ListDialogFragment();
        mOptionDialog.setCallback(this);
        // Mode 0 reports the index of the picked option.
        mOptionDialog.setMode(0);
    }

    @Override protected void afterPresenterLoaded() {
        if (presenter != null) {
            // Also runs with -1; the answer arrives in showMode.
            presenter.loadSaveMode(mModeId);
        }
    }

    @Override protected PresenterProvider<SaveModePresenter> getPresenter() {
        return presenterProvider;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_custom_save_mode;
    }

    @Override protected void inject(AppComponent appComponent) {
        CustomSaveModeComponentImpl.builder().setAppComponent(appComponent).setModule(new SaveModeModule()).build().inject(this);
    }

    @Override public void showMode(SaveMode saveMode) {
        mMode = saveMode;
        mNameView.setText(saveMode.getName());
        bindValues();
    }

    /**
     * Fills each row's value text, with the labels the mode cards use.
     */
    private void bindValues() {
        // Row indexes 0 to 9 must follow the title array order; each value label comes from
        // SaveModeHelper.
        mItems.get(0).setSecond(SaveModeHelper.formatInterval(mMode.getCleanMemory()));
        mItems.get(1).setSecond(SaveModeHelper.brightnessLabel(mMode));
        mItems.get(2).setSecond(SaveModeHelper.formatInterval(mMode.getSleep()));
        mItems.get(3).setSecond(SaveModeHelper.commonSwitchLabel(mMode.getWifi()));
        mItems.get(4).setSecond(SaveModeHelper.commonSwitchLabel(mMode.getBluetooth()));
        mItems.get(5).setSecond(SaveModeHelper.commonSwitchLabel(mMode.getAutomaticSync()));
        mItems.get(6).setSecond(SaveModeHelper.commonSwitchLabel(mMode.getSilence()));
        mItems.get(7).setSecond(SaveModeHelper.commonSwitchLabel(mMode.getVibration()));
        mItems.get(8).setSecond(SaveModeHelper.commonSwitchLabel(mMode.getVibrateOnTouch()));
        mItems.get(9).setSecond(SaveModeHelper.commonSwitchLabel(mMode.getSoundEffectOnTouch()));
        // Full refresh, since any row's text may have changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override public void onItemClick(View view, int position) {
        // Rows are not editable until the mode has been loaded.
        if (mMode == null || mOptionDialog.isAdded()) {
            return;
        }
        mEditingRow = position;
        mOptionDialog.setTitle(mItems.get(position).getFirst());
        mOptionDialog.setItems(optionLabels(position));
        // The offset marks the current value; for example, brightness level 128 opens the picker
        // at "50".
        mOptionDialog.setInitialOffset(optionIndex(position));
        mOptionDialog.show(getSupportFragmentManager(), "custom_mode_option");
    }

    private List<String> optionLabels(int row) {
        switch (row) {
            case 0:
                // Labels come in the map's key order; onValueChanged reads intervalsMillis at the
                // same index.
                return new ArrayList<>(SaveModeHelper.intervalOptions().keySet());
            case 1:
                List<String> labels = new ArrayList<>();
                // Auto takes index 0, so each percent sits at its array index plus one: "10" is 1
                // and "100" is 10.
                labels.add(getString(R.string.power_save_mode_common_auto));
                for (int percent : brightnessPercents) {
                    labels.add(String.valueOf(percent));
                }
                return labels;
            case 2:
                return new ArrayList<>(SaveModeHelper.pollIntervalOptions().keySet());
            default:
                // Rows 3 to 9 all share the switch options.
                return new ArrayList<>(SaveModeHelper.commonSwitchOptions().keySet());
        }
    }

    /**
     * Position of the mode's current value among the row's options.
     */
    private int optionIndex(int row) {
        switch (row) {
            case 0:
                return SaveModeHelper.indexOfInterval(mMode.getCleanMemory());
            case 1:
                // Brightness mode 1 is auto, shown as option 0.
                if (mMode.getBrightnessMode() == 1) {
                    return 0;
                }
                // Converts the level from 0..255 to a percent and picks the first choice at or
                // above it: 128 gives 50.2, rounded to 50, so index 5 ("50"); 0 gives index 1; 255
                // gives 100, index 10.
                int percent = Math.round(mMode.getBrightness() * 100F / 255F);
                for (int i = 0; i < brightnessPercents.length; i++) {
                    if (percent <= brightnessPercents[i]) {
                        return i + 1;
                    }
                }
                // Only a percent above 100, that is a level above 255, gets here; it maps to the
                // last choice.
                return brightnessPercents.length;
            case 2:
                return SaveModeHelper.indexOfPollInterval(mMode.getSleep());
            case 3:
                return SaveModeHelper.commonSwitchIndex(mMode.getWifi());
            case 4:
                return SaveModeHelper.commonSwitchIndex(mMode.getBluetooth());
            case 5:
                return SaveModeHelper.commonSwitchIndex(mMode.getAutomaticSync());
            case 6:
                return SaveModeHelper.commonSwitchIndex(mMode.getSilence());
            case 7:
                return SaveModeHelper.commonSwitchIndex(mMode.getVibration());
            case 8:
                return SaveModeHelper.commonSwitchIndex(mMode.getVibrateOnTouch());
            default:
                return SaveModeHelper.commonSwitchIndex(mMode.getSoundEffectOnTouch());
        }
    }

    /**
     * Writes option number value of the row being edited into the mode.
     */
    static void onValueChanged(CustomSaveModeActivity activity, int value) {
        SaveMode mode = activity.mMode;
        // With mEditingRow still -1 (no row tapped yet) this falls to default and changes nothing.
        switch (activity.mEditingRow) {
            case 0:
                // value is the picker index, so intervalsMillis must list its values in the same
                // order as the keys of intervalOptions.
                mode.setCleanMemory(SaveModeHelper.intervalsMillis[value]);
                break;
            case 1:
                if (value == 0) {
                    // Auto brightness leaves the stored level untouched.
                    mode.setBrightnessMode(1);
                } else {
                    mode.setBrightnessMode(0);
                    // Option 5 gives 50 * 255 / 100 = 127.5, rounded to 128, which optionIndex
                    // maps back to 5.
                    mode.setBrightness(Math.round(brightnessPercents[value - 1] * 255F / 100F));
                }
                break;
            case 2:
                mode.setSleep(SaveModeHelper.pollIntervalsMillis[value]);
                break;
            case 3:
                mode.setWifi(switchValue(value));
                break;
            case 4:
                mode.setBluetooth(switchValue(value));
                break;
            case 5:
                mode.setAutomaticSync(switchValue(value));
                break;
            case 6:
                mode.setSilence(switchValue(value));
                break;
            case 7:
                mode.setVibration(switchValue(value));
                break;
            case 8:
                mode.setVibrateOnTouch(switchValue(value));
                break;
            case 9:
                mode.setSoundEffectOnTouch(switchValue(value));
                break;
            default:
                return;
        }
        // Redraws every row from mMode; nothing is saved yet.
        activity.bindValues();
    }

    /**
     * Off, on and unchanged, in the order of SaveModeHelper.commonSwitchOptions.
     */
    private static int switchValue(int index) {
        // Labels and values both come from commonSwitchOptions in its iteration order, so the
        // picked index selects the value beside the label shown.
        return new ArrayList<>(SaveModeHelper.commonSwitchOptions().values()).get(index);
    }

    @Override public void onSave(String value, int index) {
        // The label is ignored; in mode 0 the index is enough.
        onValueChanged(this, index);
    }

    /**
     * Cancelling leaves mMode as it was.
     */
    @Override public void onCancel() {
    }

    @OnClick(R.id.tv_save)
    void saveMode(View view) {
        // Before the mode loads there is nothing to save.
        if (mMode == null || presenter == null) {
            return;
        }
        String name = mNameView.getText().toString().trim();
        // An empty name keeps the one the mode had.
        if (!TextUtils.isEmpty(name)) {
            mMode.setName(name);
        }
        // The result comes back as showDuplicateName or closePage.
        presenter.saveSaveMode(mMode);
    }

    @OnClick(R.id.tv_cancel)
    void finishPage(View view) {
        closePage();
    }

    @OnClick(R.id.iv_delete)
    void onClickDelete(View view) {
        if (presenter != null) {
            // The delete icon is hidden when mModeId is -1, so this runs only for a stored mode.
            presenter.deleteSaveMode(mModeId);
        }
    }

    @Override public void showDuplicateName(SaveMode saveMode) {
        Toast.makeText(getApplicationContext(), getString(R.string.power_save_mode_name_exists, saveMode.getName()),
                Toast.LENGTH_SHORT).show();
    }

    @Override public void closePage() {
        finish();
    }
}
