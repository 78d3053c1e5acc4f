/*
 * Holds one save-mode row for SaveModeDao: the key plus thirteen stored settings, and one flag
 * kept only in memory. The DAO builds it through the full constructor on load, and writes to it
 * through setters on refresh and after insert.
 */
package com.talvivia.android.solo.batteryapp.dao.dbentitys;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A save mode: the phone settings it applies. cleanMemory and sleep are in milliseconds (-1 none),
 * brightnessMode 1 is auto, brightness 0-255; the switches are 1 on, 0 off, -1 leave as it is.
 * type 0 smart, 1 sleep, 2 long (the built-in modes with ids 1-3), 3 custom.
 */
@Entity
public class SaveMode {
    /**
     * Null for a mode not yet inserted; the DAO then sets it to the generated key.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Declared long, like sleep, and stored in an INTEGER column.
     */
    private long cleanMemory;
    private int brightnessMode;
    private int brightness;
    private long sleep;
    /**
     * This field and the five switch fields after it are ints in NOT NULL columns, so -1 is stored
     * as a value, never as NULL.
     */
    private int wifi;
    private int bluetooth;
    private int automaticSync;
    private int silence;
    private int vibration;
    private int vibrateOnTouch;
    private int soundEffectOnTouch;
    /**
     * The only stored field besides id that may be null; its TEXT column has no NOT NULL.
     */
    private String name;
    private int type;

    /** The mode marked as current in the mode list; not stored. */
    @Transient
    public boolean isSelect;

    /**
     * The argument order is the column order. SaveModeDao.readEntity passes values by position, so
     * swapping two int parameters here would silently swap the settings.
     */
    public SaveMode(Long id, long cleanMemory, int brightnessMode, int brightness, long sleep,
            int wifi, int bluetooth, int automaticSync, int silence, int vibration,
            int vibrateOnTouch, int soundEffectOnTouch, String name, int type) {
        this.id = id;
        this.cleanMemory = cleanMemory;
        this.brightnessMode = brightnessMode;
        this.brightness = brightness;
        this.sleep = sleep;
        this.wifi = wifi;
        this.bluetooth = bluetooth;
        this.automaticSync = automaticSync;
        this.silence = silence;
        this.vibration = vibration;
        this.vibrateOnTouch = vibrateOnTouch;
        this.soundEffectOnTouch = soundEffectOnTouch;
        this.name = name;
        this.type = type;
    }

    /**
     * Gives a null id, a null name, every number 0 and isSelect false.
     */
    public SaveMode() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Also called by SaveModeDao after an insert, with the generated key.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public long getCleanMemory() {
        return this.cleanMemory;
    }

    public void setCleanMemory(long cleanMemory) {
        this.cleanMemory = cleanMemory;
    }

    public int getBrightnessMode() {
        return this.brightnessMode;
    }

    public void setBrightnessMode(int brightnessMode) {
        this.brightnessMode = brightnessMode;
    }

    public int getBrightness() {
        return this.brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public long getSleep() {
        return this.sleep;
    }

    public void setSleep(long sleep) {
        this.sleep = sleep;
    }

    public int getWifi() {
        return this.wifi;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    public int getBluetooth() {
        return this.bluetooth;
    }

    public void setBluetooth(int bluetooth) {
        this.bluetooth = bluetooth;
    }

    public int getAutomaticSync() {
        return this.automaticSync;
    }

    public void setAutomaticSync(int automaticSync) {
        this.automaticSync = automaticSync;
    }

    public int getSilence() {
        return this.silence;
    }

    public void setSilence(int silence) {
        this.silence = silence;
    }

    public int getVibration() {
        return this.vibration;
    }

    public void setVibration(int vibration) {
        this.vibration = vibration;
    }

    public int getVibrateOnTouch() {
        return this.vibrateOnTouch;
    }

    public void setVibrateOnTouch(int vibrateOnTouch) {
        this.vibrateOnTouch = vibrateOnTouch;
    }

    public int getSoundEffectOnTouch() {
        return this.soundEffectOnTouch;
    }

    public void setSoundEffectOnTouch(int soundEffectOnTouch) {
        this.soundEffectOnTouch = soundEffectOnTouch;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
