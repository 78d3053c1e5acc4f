/*
 * Holds one row of the STATION table: a version's code and name with four usage counters.
 * StationDao builds it through the seven-argument constructor when reading and reads it back
 * through the getters when writing. A Station made with the empty constructor starts with a null
 * id and all counters at 0.
 */
package com.talvivia.android.solo.batteryapp.dao.dbentitys;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The charging station's counters for one app version: how often the user shared, sent feedback,
 * rated and opened the recommendations.
 */
@Entity
public class Station {
    /**
     * Null until the row is inserted; StationDao.updateKeyAfterInsert then writes the new row id
     * here.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * A primitive int, so its column is NOT NULL and an unset value is 0 rather than null.
     */
    private int versionCode;
    /**
     * The only text field and the only nullable data column; a null name is stored as SQL NULL.
     */
    private String versionName;
    /**
     * The four counters are primitive ints, so each starts at 0 and can never be null when read
     * back.
     */
    private int shareCount;
    private int feedbackCount;
    private int scoreCount;
    private int recommendCount;

    /**
     * The argument order matches the column order 0 to 6 that StationDao.readEntity passes in.
     */
    public Station(Long id, int versionCode, String versionName, int shareCount,
            int feedbackCount, int scoreCount, int recommendCount) {
        this.id = id;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.shareCount = shareCount;
        this.feedbackCount = feedbackCount;
        this.scoreCount = scoreCount;
        this.recommendCount = recommendCount;
    }

    public Station() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getShareCount() {
        return this.shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getFeedbackCount() {
        return this.feedbackCount;
    }

    public void setFeedbackCount(int feedbackCount) {
        this.feedbackCount = feedbackCount;
    }

    public int getScoreCount() {
        return this.scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public int getRecommendCount() {
        return this.recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }
}
