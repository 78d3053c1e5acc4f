/*
 * Lists the saved power-save modes and marks the one whose id matches the current mode id in
 * BatterySettings. Tapping a row makes the presenter select and apply that mode; the list is then
 * re-marked and redrawn. The fragment is registered on EventBus between onViewCreated and
 * onDestroyView, and a BatteryTemperature event with value 2 makes the presenter reload the modes,
 * which return through showModes. The add button opens CustomSaveModeActivity and logs an
 * analytics event.
 */
package com.talvivia.android.solo.batteryapp.save.view.impl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.analytics.AnalyticsTracker;
import com.talvivia.android.solo.batteryapp.background.event.BatteryTemperature;
import com.talvivia.android.solo.batteryapp.common.base.b.AppComponent;
import com.talvivia.android.solo.batteryapp.common.base.c.b.PresenterProvider;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseActivity;
import com.talvivia.android.solo.batteryapp.common.base.impl.BaseFragment;
import com.talvivia.android.solo.batteryapp.common.e.GrayDividerDecoration;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.utils.ResourceUtils;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.save.adapter.ModeSettingArrowAdapter;
import com.talvivia.android.solo.batteryapp.save.di.ModeSettingComponentImpl;
import com.talvivia.android.solo.batteryapp.save.di.ModeSettingModule;
import com.talvivia.android.solo.batteryapp.save.presenter.SaveModeEditPresenter;
import com.talvivia.android.solo.batteryapp.save.view.ModeSettingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ModeSettingFragment extends BaseFragment<SaveModeEditPresenter, ModeSettingView> implements ModeSettingView {
    @Inject PresenterProvider<SaveModeEditPresenter> presenterProvider;
    @Inject BatterySettings settings;
    @BindView(R.id.power_save_recycler_view) RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView, which runs from onViewCreated; showModes fills it and attaches
     * it to the list.
     */
    ModeSettingArrowAdapter adapter;

    @Override protected PresenterProvider<SaveModeEditPresenter> getPresenter() {
        return presenterProvider;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_mode_setting;
    }

    @Override protected void inject(AppComponent appComponent) {
        ModeSettingComponentImpl.builder().setAppComponent(appComponent).setModule(new ModeSettingModule()).build().inject(this);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        // onEvent reloads the list when a mode has been applied.
        EventBus.getDefault().register(this);
    }

    @Override public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override public void showModes(List<SaveMode> saveModes) {
        // The adapter is attached again on each delivery, after the selection flags have been
        // refreshed.
        adapter.setItems(markSelected(saveModes));
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.add_custom_mode) public void addCustomMode() {
        BaseActivity.launch(getActivity(), CustomSaveModeActivity.class);

        String eventTag = ResourceUtils.getString(R.string.save_power_model);
        HashMap<String, Object> param = new HashMap<>();
        param.put(ResourceUtils.getString(R.string.button_name), ResourceUtils.getString(R.string.model_add));
        AnalyticsTracker.getInstance().logEvent(eventTag, param);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new GrayDividerDecoration());
        adapter = new ModeSettingArrowAdapter();
        adapter.setOnItemClickListener(new ModeSettingArrowAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                // The adapter's items are cast to SaveMode with a raw List cast, so they must be
                // the list given to showModes.
                List<SaveMode> saveModes = (List) adapter.getItems();
                SaveMode mode = saveModes.get(position);
                if (presenter != null) {
                    presenter.selectSaveMode(mode.getId());
                    presenter.applySaveMode(mode);
                    String eventTag = ResourceUtils.getString(R.string.save_power_model);
                    HashMap<String, Object> param = new HashMap<>();
                    param.put(ResourceUtils.getString(R.string.button_name), ResourceUtils.getString(R.string.model_select));
                    AnalyticsTracker.getInstance().logEvent(eventTag, param);
                }
                // The flags are recomputed right away from settings; only the redraw waits 200 ms.
                // If presenter is null, nothing is selected and the flags stay as they were.
                markSelected(saveModes);
                mRecyclerView.postDelayed(() -> adapter.notifyDataSetChanged(), 200);
            }
        });
    }

    /**
     * Changes the flags in place and returns the same list. With no stored id the default is -1,
     * so no mode is marked unless one has id -1; for a stored id of 5, only the mode with id 5
     * gets isSelect true.
     */
    final List<SaveMode> markSelected(List<SaveMode> saveModes) {
        long current = settings.getPowerSaveModeId(-1);
        for (SaveMode mode : saveModes) {
            mode.isSelect = current == mode.getId();
        }
        return saveModes;
    }

    @Subscribe public void onEvent(BatteryTemperature msg) {
        // Only value 2 reloads the list; the BatteryTemperature(1) that LowPowerActivity posts is
        // ignored here.
        if (msg.getValue() == 2 && presenter != null) {
            presenter.loadSaveModes();
        }
    }
}
