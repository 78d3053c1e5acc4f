/*
 * Shows the optimize card: it fills date, time and the optimize, temperature and mode labels from
 * ChargeController, and sends taps on those labels back to the controller. As a ChargeTextListener
 * it updates the temperature and mode labels, but only after something passes it to
 * ChargeController.setTextListener.
 */
package com.talvivia.android.lib.charging.holder;

import android.view.View;
import android.widget.TextView;

import com.talvivia.android.lib.charging.R;
import com.talvivia.android.lib.charging.controller.ChargeController;
import com.talvivia.android.lib.charging.controller.ChargeTextListener;
import com.talvivia.android.lib.charging.util.DateTimeUtil;

import java.util.Calendar;

public class OptimizeCardHolder extends CardHolder implements View.OnClickListener, ChargeTextListener {

    private TextView dateText;
    private TextView timeText;
    private TextView percentText;
    private TextView optimizeText;
    private TextView tempText;
    private TextView modeText;

    public OptimizeCardHolder(View view) {
        super(view);
    }

    @Override
    public void initViews() {
        dateText = (TextView) view.findViewById(R.id.widget_weather_clock_date);
        timeText = (TextView) view.findViewById(R.id.battery_time);
        percentText = (TextView) view.findViewById(R.id.battery_precent);
        optimizeText = (TextView) view.findViewById(R.id.optimize);
        tempText = (TextView) view.findViewById(R.id.temp);
        modeText = (TextView) view.findViewById(R.id.mode);

        // With no service registered these labels start as empty strings until a text push
        // arrives.
        optimizeText.setText(ChargeController.getInstance().getOptimizeText());
        tempText.setText(ChargeController.getInstance().getTempText());
        modeText.setText(ChargeController.getInstance().getModeText());

        optimizeText.setOnClickListener(this);
        tempText.setOnClickListener(this);
        modeText.setOnClickListener(this);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // Weekday and date are read once per bind, so they stay fixed until onBindData runs again.
        String currentDate = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, context.getResources().getConfiguration().locale) + "  " + DateTimeUtil.formatDate(context);
        timeText.setText(DateTimeUtil.formatTime(context));
        dateText.setText(currentDate);
    }

    @Override
    public void onPercentChanged(int percent) {
        super.onPercentChanged(percent);
        percentText.setText(String.valueOf(percent + "%"));
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the controller drops the tap when no service is registered.
        int id = v.getId();
        if (id == R.id.optimize) {
            ChargeController.getInstance().onOptimizeClick();
        } else if (id == R.id.temp) {
            ChargeController.getInstance().onTempClick();
        } else if (id == R.id.mode) {
            ChargeController.getInstance().onModeClick();
        }
    }


    @Override
    public void onModeTextChanged(String text) {
        // Only the mode and temperature labels take pushes; the optimize label keeps its initial
        // text.
        modeText.setText(text);
    }

    @Override
    public void onTempTextChanged(String text) {
        tempText.setText(text);
    }
}
