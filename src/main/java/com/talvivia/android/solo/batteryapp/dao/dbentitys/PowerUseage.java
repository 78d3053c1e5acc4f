package com.talvivia.android.solo.batteryapp.dao.dbentitys;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * One battery level sample: the level in percent and the time it was taken. The main screen's
 * chart reads these rows; the daily clean-up keeps two days of them.
 */
@Entity
public class PowerUseage {
    @Id(autoincrement = true)
    private Long id;
    private int power;
    private Date date;

    public PowerUseage(Long id, int power, Date date) {
        this.id = id;
        this.power = power;
        this.date = date;
    }

    public PowerUseage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPower() {
        return this.power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
