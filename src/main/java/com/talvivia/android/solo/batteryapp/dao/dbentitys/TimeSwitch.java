/*
 * Holds one timed plan for the TIME_SWITCH table and for passing between components through a
 * Parcel. The editor's rows enter through init, which keeps the "HH:mm" text and a Date parsed
 * from it side by side. writeToParcel and the Parcel constructor must visit the ten fields in the
 * same order, because a Parcel carries no field names. Nullable Long and Date values go through
 * writeValue and readValue, so null survives the round trip; Dates travel as epoch milliseconds.
 */
package com.talvivia.android.solo.batteryapp.dao.dbentitys;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvivia.android.solo.batteryapp.common.utils.FormatUtils;
import com.talvivia.android.solo.batteryapp.save.model.StringTriple;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;
import java.util.List;

/**
 * A timed plan: from startTime ("HH:mm") the start mode is applied, at endTime the end mode. The
 * times are also kept as Dates parsed by FormatUtils.parseTime, which the scheduler sorts.
 * isPresentMode is 1 while the plan is switched on. Id -1 marks a new plan the editor has not
 * saved yet; a stored plan, the built-in 23:00-07:00 one too, has a generated id.
 */
@Entity
public class TimeSwitch implements Parcelable {
    /**
     * Null until the first insert; TimeSwitchDao then sets it from the new row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String startTime;
    /**
     * The parsed form of startTime. Only init sets both together; the plain setters change one
     * without the other.
     */
    private Date starTimeDate;
    private String endTime;
    private Date endTimeDate;
    private Long startModeId;
    private String startModeName;
    private Long endModeId;
    private String endModeName;
    /**
     * A primitive int stored NOT NULL; the empty constructor leaves it at 0, so a plan starts off.
     */
    private int isPresentMode;

    /**
     * Parcelable requires this field. createFromParcel rebuilds a plan through the Parcel
     * constructor below.
     */
    public static final Creator<TimeSwitch> CREATOR = new Creator<TimeSwitch>() {
        @Override
        public TimeSwitch createFromParcel(Parcel in) {
            return new TimeSwitch(in);
        }

        @Override
        public TimeSwitch[] newArray(int size) {
            return new TimeSwitch[size];
        }
    };

    /**
     * The argument order matches the column order 0 to 9 that TimeSwitchDao.readEntity passes in.
     */
    public TimeSwitch(Long id, String startTime, Date starTimeDate, String endTime,
            Date endTimeDate, Long startModeId, String startModeName, Long endModeId,
            String endModeName, int isPresentMode) {
        this.id = id;
        this.startTime = startTime;
        this.starTimeDate = starTimeDate;
        this.endTime = endTime;
        this.endTimeDate = endTimeDate;
        this.startModeId = startModeId;
        this.startModeName = startModeName;
        this.endModeId = endModeId;
        this.endModeName = endModeName;
        this.isPresentMode = isPresentMode;
    }

    public TimeSwitch() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; moving one line shifts every
     * later value.
     */
    protected TimeSwitch(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        startTime = in.readString();
        // The Date was written as a boxed millisecond count or null, so it is rebuilt only when a
        // value is present.
        Long start = (Long) in.readValue(Long.class.getClassLoader());
        starTimeDate = start == null ? null : new Date(start);
        endTime = in.readString();
        Long end = (Long) in.readValue(Long.class.getClassLoader());
        endTimeDate = end == null ? null : new Date(end);
        startModeId = (Long) in.readValue(Long.class.getClassLoader());
        startModeName = in.readString();
        endModeId = (Long) in.readValue(Long.class.getClassLoader());
        endModeName = in.readString();
        // The only primitive field, read last because writeToParcel writes it last.
        isPresentMode = in.readInt();
    }

    /**
     * Fills this plan from the editor's rows: 0 start time and 1 end time ("HH:mm" in the second
     * string), 2 mode at start and 3 mode at end (label in the second, id in the third string).
     * The id is left as it is.
     */
    public TimeSwitch init(List<StringTriple> data) {
        // Needs at least four rows, or get throws IndexOutOfBoundsException. The third strings of
        // rows 2 and 3 must be decimal longs, or Long.valueOf throws NumberFormatException. For
        // example, row 2 holding ("Mode", "Saver", "3") gives startModeName "Saver" and
        // startModeId 3. isPresentMode is left unchanged.
        startTime = data.get(0).getSecond();
        starTimeDate = FormatUtils.parseTime(startTime);
        endTime = data.get(1).getSecond();
        endTimeDate = FormatUtils.parseTime(endTime);
        startModeName = data.get(2).getSecond();
        startModeId = Long.valueOf(data.get(2).getThird());
        endModeName = data.get(3).getSecond();
        endModeId = Long.valueOf(data.get(3).getThird());
        // Returns this so a call can chain init onto a new TimeSwitch.
        return this;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value's type, which lets a null Long be written and read back as
        // null.
        dest.writeValue(id);
        dest.writeString(startTime);
        // The ternary has type Long, so a null Date is written as a null value, and a set Date as
        // its getTime() milliseconds.
        dest.writeValue(starTimeDate == null ? null : starTimeDate.getTime());
        dest.writeString(endTime);
        dest.writeValue(endTimeDate == null ? null : endTimeDate.getTime());
        dest.writeValue(startModeId);
        dest.writeString(startModeName);
        dest.writeValue(endModeId);
        dest.writeString(endModeName);
        // Must stay last to match the final readInt in the Parcel constructor.
        dest.writeInt(isPresentMode);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Date getStarTimeDate() {
        return this.starTimeDate;
    }

    public void setStarTimeDate(Date starTimeDate) {
        this.starTimeDate = starTimeDate;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Date getEndTimeDate() {
        return this.endTimeDate;
    }

    public void setEndTimeDate(Date endTimeDate) {
        this.endTimeDate = endTimeDate;
    }

    public Long getStartModeId() {
        return this.startModeId;
    }

    public void setStartModeId(Long startModeId) {
        this.startModeId = startModeId;
    }

    public String getStartModeName() {
        return this.startModeName;
    }

    public void setStartModeName(String startModeName) {
        this.startModeName = startModeName;
    }

    public Long getEndModeId() {
        return this.endModeId;
    }

    public void setEndModeId(Long endModeId) {
        this.endModeId = endModeId;
    }

    public String getEndModeName() {
        return this.endModeName;
    }

    public void setEndModeName(String endModeName) {
        this.endModeName = endModeName;
    }

    public int getIsPresentMode() {
        return this.isPresentMode;
    }

    public void setIsPresentMode(int isPresentMode) {
        this.isPresentMode = isPresentMode;
    }
}
