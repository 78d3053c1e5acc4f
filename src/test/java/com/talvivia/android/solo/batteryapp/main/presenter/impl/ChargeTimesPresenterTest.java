/*
 * Drives ChargeSpeedPresenterImpl with a FakeRepository and with a view that keeps the strings it
 * receives. The FakeRepository returns a fixed list of five charges and records the day it was
 * asked for. The view is attached before loadChargeTimes, and the test then checks both the day
 * passed down and the counts shown.
 */
package com.talvivia.android.solo.batteryapp.main.presenter.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.talvivia.android.solo.batteryapp.dao.dbentitys.ChargingDaily;
import com.talvivia.android.solo.batteryapp.main.data2.ChargingDailyRepository;
import com.talvivia.android.solo.batteryapp.main.view.ChargeSpeedView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The charge speed and charging calendar screens show, for a day, how many charges were normal
 * and how many safe (a full charge from below 20%).
 */
public class ChargeTimesPresenterTest {

    /**
     * A fixed epoch-millis day start; the fake returns every charge whatever day is asked, so this
     * value matters only as the argument passed through.
     */
    private static final long DAY_START = 1_700_000_000_000L;

    /**
     * Three charges of type 0 and two of type 1, which must be shown as the strings 3 and 2.
     */
    private final FakeRepository repository = new FakeRepository(
            charge(0), charge(1), charge(0), charge(0), charge(1));

    @Test
    public void chargeSpeedScreenGetsNormalAndSafeCountsOfTheChosenDay() {
        ChargeSpeedPresenterImpl presenter = new ChargeSpeedPresenterImpl(null, repository);
        final String[][] shown = new String[1][];
        presenter.attachView(new ChargeSpeedView() {
            @Override
            public void setResultTexts(String[] results) {
                shown[0] = results;
            }
        });
        // The assertions run right after this returns, so the results must reach the view
        // synchronously.
        presenter.loadChargeTimes(DAY_START);
        assertEquals(DAY_START, repository.askedDay);
        assertArrayEquals(new String[]{"3", "2"}, shown[0]);
    }

    private static ChargingDaily charge(int type) {
        // Each charge runs from one second to one hour after DAY_START, from 10 to 100 percent;
        // only its type varies.
        return new ChargingDaily(null, DAY_START + 1000L, 10, DAY_START + 3_600_000L, 100, type);
    }

    private static final class FakeRepository implements ChargingDailyRepository {
        private final List<ChargingDaily> charges;
        long askedDay;

        FakeRepository(ChargingDaily... charges) {
            this.charges = new ArrayList<>(Arrays.asList(charges));
        }

        @Override
        public List<ChargingDaily> findDailyCharges(long dayStartTime) {
            // Recorded so the test can check that the presenter passes its argument on unchanged.
            askedDay = dayStartTime;
            return charges;
        }
    }
}
