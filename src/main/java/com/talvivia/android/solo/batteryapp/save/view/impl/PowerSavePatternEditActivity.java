/*
 * Edits one time switch as four rows in the injected mItems list, at indexes 0 to 3: start time,
 * end time, mode used at start, and mode restored at end. Each row keeps its shown value in the
 * second slot, and the two mode rows keep the mode id as text in the third. onCreate fills the
 * rows from the TimeSwitch passed in the intent and looks up the mode labels through the SaveMode
 * DAO. Tapping a row opens the shared time dialog or the shared mode dialog under a tag, and the
 * onSave callbacks read that tag back to pick the row to update. Save hands the rows to the
 * presenter, as a new switch when mSwitchId is -1 and as an update otherwise, and confirming
 * delete asks the presenter to remove that id.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.c.CrashSubscriber;
import com.talvivia.android.solo.batteryapp.common.e.BaseAdapter;
import com.talvivia.android.solo.batteryapp.common.e.BatteryDividerDecoration;
import com.talvivia.android.solo.batteryapp.common.utils.FormatUtils;
import com.talvivia.android.solo.batteryapp.common.widget.ConfirmDialog;
import com.talvivia.android.solo.batteryapp.common.widget.ListDialogFragment;
import com.talvivia.android.solo.batteryapp.common.widget.MultipleListDialogFragment;
import com.talvivia.android.solo.batteryapp.common.widget.PatternDialog;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.save.adapter.EditItemAdapter;
import com.talvivia.android.solo.batteryapp.save.di.PowerSaveModule2;
import com.talvivia.android.solo.batteryapp.save.di.PowerSavePatternEditComponentImpl;
import com.talvivia.android.solo.batteryapp.save.format.SaveModeHelper;
import com.talvivia.android.solo.batteryapp.save.model.StringTriple;
import com.talvivia.android.solo.batteryapp.save.presenter.PowerSavePresenter;
import com.talvivia.android.solo.batteryapp.save.view.PatternEditView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PowerSavePatternEditActivity extends BaseActivity<PowerSavePresenter, PatternEditView>
    implements BaseAdapter.ItemClickListener, ConfirmDialog.Callback,
    ListDialogFragment.SelectionCallback, MultipleListDialogFragment.MultipleSelectionCallback, PatternEditView {

  @Inject PresenterProvider<PowerSavePresenter> mPresenterProvider;
  @Inject PatternDialog mHelper;
  EditItemAdapter mAdapter;
  /**
   * Rows sit at fixed indexes 0 to 3, and every handler here reaches them by index, so the
   * injected list needs at least four entries.
   */
  @Inject List<StringTriple> mItems;

  @BindView(R.id.common_toolbar) Toolbar mToolbar;
  @BindView(R.id.iv_delete) ImageView mDeleteIcon;
  @BindView(R.id.rl_test) RecyclerView recyclerView;
  @BindView(R.id.ll_edit_result) LinearLayout mEditResultButttonGroup;

  private MultipleListDialogFragment mTimeDialog;
  private ListDialogFragment mModeDialog;
  private ConfirmDialog mDeleteDialog;

  /**
   * These tags are passed to show() and compared in the onSave switches; as final fields with
   * constant initializers they can be used as case labels.
   */
  private final String startTimeTag = "start_time";
  private final String endTimeTag = "end_time";
  private final String useModeTag = "use_mode";
  private final String restoreWhenEndTag = "restore_when_end";

  private List<SaveMode> mSaveModes;
  /**
   * Set from the intent's switch in bindTimeSwitch; -1 makes saveMode add a switch rather than
   * update one.
   */
  private long mSwitchId = -1;
  /**
   * Starts true, but bindTimeSwitch overwrites it before updateEditState reads it.
   */
  private boolean mEditable = true;
  private SaveModeDao mSaveModeDao;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The DAO is fetched before initViews because bindTimeSwitch, reached through initData,
    // queries it for the mode labels.
    mSaveModeDao = BatteryDbManager.getInstance()
        .newSession()
        .getSaveModeDao();
    setupToolbar();
    initViews();
  }

  private void initViews() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    recyclerView.addItemDecoration(new BatteryDividerDecoration());
    // The adapter must exist before initData runs, since bindTimeSwitch ends with
    // mAdapter.notifyDataSetChanged.
    mAdapter = new EditItemAdapter();
    mAdapter.setItems(mItems);
    mAdapter.setItemClickListener(this);
    recyclerView.setAdapter(mAdapter);

    mTimeDialog = new MultipleListDialogFragment();
    mTimeDialog.setTitle(getString(R.string.power_save_mode_set_time));
    // Two-column picker for hours and minutes; rows 0 and 1 both use this one instance.
    mTimeDialog.setItems(this.mHelper.hours, this.mHelper.minutes);
    mTimeDialog.setCallback(this);

    mModeDialog = new ListDialogFragment();
    // Starts with the helper's mode labels; showModes later replaces them with labels built from
    // mSaveModes, so that dialog offsets match that list.
    mModeDialog.setItems(this.mHelper.modes);
    mModeDialog.setCallback(this);
    mModeDialog.setMode(0);

    mDeleteDialog = new ConfirmDialog();
    mDeleteDialog.setTitle(getString(R.string.delete_switch));
    mDeleteDialog.setMessage(getString(R.string.power_custom_delete_des));
    mDeleteDialog.setCallback(this);

    initData();
  }

  private void initData() {
    Intent intent = getIntent();
    TimeSwitch timeSwitch = intent.getParcelableExtra("Intent_data_key");
    // Id -1 marks a new switch, which has nothing to delete yet, so the delete icon is hidden.
    if (timeSwitch.getId() == -1) {
      mDeleteIcon.setVisibility(View.GONE);
    } else {
      mDeleteIcon.setVisibility(View.VISIBLE);
    }

    bindTimeSwitch(timeSwitch);
    // Reads mEditable only after bindTimeSwitch has set it from the switch.
    updateEditState(mEditable);
  }

  private void updateEditState(boolean editable) {
    // Only hides controls: for an editable switch, the button group and the delete icon stay as
    // initData left them.
    if (editable) return;

    mEditResultButttonGroup.setVisibility(View.GONE);
    mDeleteIcon.setVisibility(View.GONE);
  }

  private void bindTimeSwitch(TimeSwitch timeSwitch) {
    if (mItems != null) {
      mSwitchId = timeSwitch.getId();
      // A switch is editable only when getIsPresentMode() is 0; any other value locks every row
      // and hides the edit buttons.
      mEditable = timeSwitch.getIsPresentMode() == 0;
      mItems.get(0).setSecond(timeSwitch.getStartTime());
      mItems.get(1).setSecond(timeSwitch.getEndTime());

      // unique() yields the mode with this id. Its label goes to the second slot, and the id as
      // text goes to the third slot, which findModeIndex reads later.
      SaveMode startSaveMode = this.mSaveModeDao.queryBuilder()
          .where(SaveModeDao.Properties.Id.eq(timeSwitch.getStartModeId()))
          .unique();
      mItems.get(2).setSecond(SaveModeHelper.saveModeLabel(startSaveMode));
      mItems.get(2).setThird(String.valueOf(timeSwitch.getStartModeId()));

      SaveMode endSaveMode = this.mSaveModeDao.queryBuilder()
          .where(SaveModeDao.Properties.Id.eq(timeSwitch.getEndModeId()))
          .unique();
      mItems.get(3).setSecond(SaveModeHelper.saveModeLabel(endSaveMode));
      mItems.get(3).setThird(String.valueOf(timeSwitch.getEndModeId()));
    }

    this.mAdapter.notifyDataSetChanged();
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

  @Override
  protected PresenterProvider<PowerSavePresenter> getPresenter() {
    return mPresenterProvider;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_edit;
  }

  @Override
  protected void inject(AppComponent appComponent) {
    PowerSavePatternEditComponentImpl.builder()
        .setAppComponent(appComponent)
        .setModule(new PowerSaveModule2())
        .build()
        .inject(this);
  }


  @Override
  public void onItemClick(View view, int position) {
    // A locked switch shows a toast instead of opening any dialog.
    if (!mEditable) {
      String text = getString(R.string.power_schedule_using_state_can_not_edit);
      Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT)
          .show();
      return;
    }

    switch (position) {
      case 0:
        // The dialog opens on the row's current hour and minute; for example, "07:30" gives
        // offsets 7 and 30.
        int[] offsets = parseTime(position);
        mTimeDialog.setInitialOffsets(offsets[0], offsets[1]);
        // isAdded keeps the same fragment from being shown twice, which FragmentManager rejects;
        // the tag given to show is what onSave reads back.
        if (!mTimeDialog.isAdded()) {
          mTimeDialog.show(getSupportFragmentManager(), startTimeTag);
        }
        break;
      case 1:
        int[] afterOffsets = parseTime(position);
        mTimeDialog.setInitialOffsets(afterOffsets[0], afterOffsets[1]);
        if (!mTimeDialog.isAdded()) {
          mTimeDialog.show(getSupportFragmentManager(), endTimeTag);
        }
        break;
      case 2:
        // Finds where the row's stored mode id sits in mSaveModes, so the list opens on it; it
        // gives -1 when no mode has that id.
        int positionStart = findModeIndex(position);
        mModeDialog.setInitialOffset(positionStart);
        if (!mModeDialog.isAdded()) {
          mModeDialog.show(getSupportFragmentManager(), useModeTag);
        }
        break;
      case 3:
        int positionInitial = findModeIndex(position);
        mModeDialog.setInitialOffset(positionInitial);
        if (!mModeDialog.isAdded()) {
          mModeDialog.show(getSupportFragmentManager(), restoreWhenEndTag);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Splits an "H:M" value into two ints; an empty value leaves both at 0, so the picker starts at
   * 0 and 0.
   */
  private int[] parseTime(int position) {
    int[] values = new int[2];
    String time = mItems.get(position)
        .getSecond();
    if (!TextUtils.isEmpty(time)) {
      String[] times = time.split(":");
      values[0] = Integer.valueOf(times[0]);
      values[1] = Integer.valueOf(times[1]);
    }
    return values;
  }

  private int findModeIndex(int position) {
    String modeId = mItems.get(position)
        .getThird();
    // Ids are compared as strings because the row keeps the id as text; for example, a third slot
    // of "5" and an element at index 2 with id 5 return 2.
    for (int i = 0; i < mSaveModes.size(); i++) {
      if (TextUtils.equals(String.valueOf(mSaveModes.get(i)
          .getId()), modeId)) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onConfirm() {
    // Deletion goes through the presenter by id; this method does not close the screen itself.
    if (presenter != null) {
      presenter.deleteTimeSwitch(mSwitchId);
    }
  }

  @Override
  public void onSave(String name, int offset) {
    // mModeDialog serves both mode rows, so the tag that onItemClick gave to show tells which row
    // this choice belongs to.
    String tag = mModeDialog.getTag();
    // offset indexes mSaveModes directly; this holds because showModes built the dialog's items
    // from mSaveModes in the same order.
    SaveMode saveMode = mSaveModes.get(offset);
    switch (tag) {
      case useModeTag:
        mItems.get(2)
            .setSecond(name);
        mItems.get(2)
            .setThird(String.valueOf(saveMode.getId()));
        mAdapter.notifyItemChanged(2);
        break;
      case restoreWhenEndTag:
        mItems.get(3)
            .setSecond(name);
        mItems.get(3)
            .setThird(String.valueOf(saveMode.getId()));
        mAdapter.notifyItemChanged(3);
        break;
      default:
        break;
    }
  }

  @Override
  public void onSave(String first, int firstOffset, String second, int secondOffset) {
    // mTimeDialog serves both time rows, so its tag decides whether the start or the end time is
    // written.
    String tag = mTimeDialog.getTag();
    switch (tag) {
      case startTimeTag:
        // The picked hour and minute, each passed through FormatUtils.stripNonDigits, are joined
        // with a colon into the form that parseTime splits again.
        mItems.get(0)
            .setSecond(FormatUtils.stripNonDigits(first).concat(":")
                .concat(FormatUtils.stripNonDigits(second)));
        mAdapter.notifyItemChanged(0);
        break;
      case endTimeTag:
        mItems.get(1)
            .setSecond(FormatUtils.stripNonDigits(first).concat(":")
                .concat(FormatUtils.stripNonDigits(second)));
        mAdapter.notifyItemChanged(1);
        break;
      default:
        break;
    }
  }

  @OnClick(R.id.tv_cancel)
  void finishPage(View view) {
    closePage();
  }

  @OnClick(R.id.tv_save)
  void saveMode(View view) {
    // -1 means the switch arrived new, so the rows are added; otherwise the stored switch with
    // that id is updated from them.
    if (mSwitchId == -1) {
      if (presenter != null) {
        presenter.addTimeSwitch(mItems);
      }
    } else {
      if (presenter != null) {
        presenter.updateTimeSwitch(mSwitchId, mItems);
      }
    }
  }

  @OnClick(R.id.iv_delete)
  void onClickDelete(View view) {
    mDeleteDialog.showDialog(getSupportFragmentManager());
  }

  @Override
  public void closePage() {
    finish();
  }

  @Override
  public void showToast(String text) {
    Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT)
        .show();
  }

  @Override
  public void showModes(List<SaveMode> saveModes) {
    // Only modes with a non-empty label are kept, so dialog offsets and stored ids can be mapped
    // back to SaveMode objects in onSave and findModeIndex.
    mSaveModes = new ArrayList<>();
    for (SaveMode saveMode : saveModes) {
      if (!TextUtils.isEmpty(SaveModeHelper.saveModeLabel(saveMode))) {
        mSaveModes.add(saveMode);
      }
    }
    // Turn the kept modes into their labels off the main thread and pass them to the mode dialog as one list
    Observable.from(mSaveModes)
        .map(SaveModeHelper::saveModeLabel)
        .toList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CrashSubscriber<List<String>>() {
          // observeOn puts this callback on the main thread, where the dialog's items are
          // replaced.
          @Override
          public void onNext(List<String> strings) {
            mModeDialog.setItems(strings);
          }
        });
  }
}
