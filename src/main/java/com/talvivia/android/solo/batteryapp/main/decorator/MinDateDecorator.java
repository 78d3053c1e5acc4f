/*
 * Disables calendar days not earlier than the decorator's creation moment, leaving earlier days
 * untouched.
 */
package com.talvivia.android.solo.batteryapp.main.decorator;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

public class MinDateDecorator implements DayViewDecorator {

    private Date minDate;

    public MinDateDecorator() {
        minDate = new Date();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // days from the creation time on
        return !day.getCalendar().getTime().before(minDate);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }
}
