/*
 * A RecyclerView adapter that lists the TimeSwitch schedules in items. Each bind looks up the
 * schedule's start SaveMode through SaveModeDao to label it, highlights present-mode rows and
 * stores the row position in the tags of the flag and name views. The adapter is the click
 * listener for both views. onClick reads the tag back and sends the event to the flag or name
 * listener that matches the view id.
 */
package com.talvivia.android.solo.batteryapp.save.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.common.e.BaseAdapter;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveMode;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.SaveModeDao;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.TimeSwitch;
import com.talvivia.android.solo.batteryapp.save.format.SaveModeHelper;
import com.talvivia.android.solo.batteryapp.save.holder.TimeSwitchViewHolder;

import java.util.List;

public class TimeSwitchAdapter extends BaseAdapter {
    /**
     * Taken from the first parent seen in createHolder and kept after that.
     */
    private Context context;
    /**
     * Replaced with a DAO from a new session each time a holder is created, so bindHolder needs at
     * least one createHolder call first.
     */
    private SaveModeDao saveModeDao;
    private OnModeNameClickListener modeNameListener;
    private OnModeFlagClickListener modeFlagListener;

    @Override
    public int getItemCount() {
        return ((List) items).size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TimeSwitchViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TimeSwitchViewHolder createHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        saveModeDao = BatteryDbManager.getInstance().newSession().getSaveModeDao();
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemView = inflater.inflate(R.layout.time_switch_item, parent, false);
        return new TimeSwitchViewHolder(itemView);
    }

    /**
     * The flag and arrow image levels come straight from isPresentMode.
     */
    public void bindHolder(TimeSwitchViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TimeSwitch timeSwitch = (TimeSwitch) ((List) items).get(position);

        //flag
        holder.mModeFlag.setImageLevel(timeSwitch.getIsPresentMode());
        // The shared onClick reads the position back from this tag.
        holder.mModeFlag.setTag(position);
        holder.mModeFlag.setOnClickListener(this);

        // One query runs per bind; unique() returns null when no mode has this id, and that null
        // is passed to saveModeLabel.
        SaveMode saveMode = saveModeDao.queryBuilder()
                .where(SaveModeDao.Properties.Id.eq(timeSwitch.getStartModeId()))
                .unique();
        holder.mModeName.setText(SaveModeHelper.saveModeLabel(saveMode));
        // Only isPresentMode 0 shows white; any other value shows the #00f6af colour.
        holder.mModeName.setTextColor(timeSwitch.getIsPresentMode() == 0 ? Color.WHITE : Color.parseColor("#00f6af"));
        holder.mModeName.setTag(position);
        holder.mModeName.setOnClickListener(this);

        //mode period
        String startTime = timeSwitch.getStartTime();
        String endTime = timeSwitch.getEndTime();
        // The times are joined with a spaced full-width dash; for example, 08:00 and 18:00 give
        // "08:00 － 18:00".
        holder.mTimeDuration.setText(startTime.concat(" － ").concat(endTime));
        holder.mTimeDuration.setTextColor(timeSwitch.getIsPresentMode() == 0 ? Color.WHITE : Color.parseColor("#00f6af"));

        // The arrow level follows isPresentMode, just like the flag.
        holder.mArrow.setImageLevel(timeSwitch.getIsPresentMode());

    }

    @Override
    public void onClick(View v) {
        // BaseAdapter's click handling runs before the row-specific dispatch.
        super.onClick(v);
        // Only views whose tag was set in bindHolder may reach here; a missing tag cannot be
        // unboxed to an int.
        int position = (int) v.getTag();
        // Clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.iv_mode_flag:

                if (modeFlagListener != null) {
                    modeFlagListener.onModeFlagClick(v, position);
                }

                break;

            case R.id.tv_item_mode:

                if (modeNameListener != null) {
                    modeNameListener.onModeNameClick(v, position);
                }

                break;
            default:
                break;
        }

    }

    /**
     * Passing null stops name clicks from being forwarded.
     */
    public void setModeNameListener(OnModeNameClickListener modeNameListener) {
        this.modeNameListener = modeNameListener;
    }

    /**
     * Passing null stops flag clicks from being forwarded.
     */
    public void setModeFlagListener(OnModeFlagClickListener modeFlagListener) {
        this.modeFlagListener = modeFlagListener;
    }

    public interface OnModeNameClickListener {

        void onModeNameClick(View v, int position);
    }

    public interface OnModeFlagClickListener {

        void onModeFlagClick(View v, int position);
    }

}
