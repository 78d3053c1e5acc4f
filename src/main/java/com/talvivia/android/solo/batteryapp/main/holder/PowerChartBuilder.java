/*
 * Builds one day's battery chart inside a freshly inflated container. createChartContainer returns
 * the empty container at once, then queries that day's power records on an IO thread and thins
 * them to about one per two hours. Each record becomes an entry whose x is hours since the epoch,
 * and on the main thread either a configured LineChart or an empty-state view is added. setupAxes
 * and setChartData run only from that completion step, once at least one entry exists.
 */
package com.talvivia.android.solo.batteryapp.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.c.d_2;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.h;
import com.github.mikephil.charting.components.i;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.k;
import com.github.mikephil.charting.data.l;
import com.github.mikephil.charting.e.b.f;
import com.talvivia.android.solo.batteryapp.R;
import com.talvivia.android.solo.batteryapp.SoloBatteryApplication;
import com.talvivia.android.solo.batteryapp.background.service.impl.BatteryStatisticsService;
import com.talvivia.android.solo.batteryapp.common.c.LocatedCrashSubscriber;
import com.talvivia.android.solo.batteryapp.common.utils.DateUtils;
import com.talvivia.android.solo.batteryapp.dao.BatteryDbManager;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.PowerUseage;
import com.talvivia.android.solo.batteryapp.dao.dbentitys.PowerUseageDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * PowerChart构建类
 * Singleton
 */
public class PowerChartBuilder {
    /**
     * Class name, used as the tag of the crash-reporting subscriber.
     */
    private String tag = this.getClass().getName();


    private static volatile PowerChartBuilder instance;

    private PowerChartBuilder() {
    }

    /**
     * Double-checked locking; the volatile field keeps another thread from seeing a partly built
     * instance.
     */
    public static PowerChartBuilder getInstance() {
        if (instance == null) {
            synchronized (PowerChartBuilder.class) {
                if (instance == null) {
                    instance = new PowerChartBuilder();
                }
            }
        }
        return instance;
    }

    /**
     * index 0 charts yesterday and any other value charts today; the container is returned with no
     * children, so callers add it at once and it fills itself when the query completes.
     */
    public ViewGroup createChartContainer(final Context context, final ViewGroup parent, final int index) {
        final ViewGroup container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.power_chart_contianer, parent, false);
        long dayStart, dayEnd;
        // Example: with today starting at midnight M, index 0 gives the window M-24h to M and
        // index 1 gives M to M+24h.
        if (index == 0) {
            dayStart = DateUtils.getTodayStart().getTime() - TimeUnit.DAYS.toMillis(1);
        } else {
            dayStart = DateUtils.getTodayStart().getTime();
        }
        dayEnd = dayStart + TimeUnit.DAYS.toMillis(1);
        // The query runs two hours past dayEnd and sorts by date ascending, which the thinning
        // filter needs because its cutoff only moves forward.
        BatteryDbManager.getInstance().newSession().getPowerUseageDao()
                .queryBuilder()
                .where(PowerUseageDao.Properties.Date.between(dayStart,
                        dayEnd + TimeUnit.HOURS.toMillis(2)))
                .orderAsc(PowerUseageDao.Properties.Date)
                .rx().oneByOne()
                .filter(new rx.functions.Func1<PowerUseage, Boolean>() {
                    // Per-subscription state: the earliest time the next kept record may have,
                    // starting at dayStart.
                    long cutoff = dayStart;

                    @Override
                    public Boolean call(PowerUseage powerUseage) {
                        long time = powerUseage.getDate().getTime();
                        boolean result = time >= cutoff;
                        if (result) {
                            // After a record is kept, the cutoff becomes the start of its hour
                            // (counted from the epoch) plus two hours. A record at 09:35 moves it
                            // to 11:00, so 10:50 is dropped and 11:05 is kept.
                            cutoff = time - time % TimeUnit.HOURS.toMillis(1) + TimeUnit.HOURS.toMillis(2);
                        }
                        return result;
                    }
                })
                .onBackpressureBuffer(100L)
                .map(PowerUseageMapper.getInstance())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new LocatedCrashSubscriber<Entry>(tag) {
                    ArrayList<Entry> entries = new ArrayList<>();

                    @Override
                    public void onNext(Entry entry) {
                        entries.add(entry);
                    }

                    @Override
                    public void onCompleted() {
                        // For today's chart, a point for the current hour with the service's
                        // current battery level is appended when there is no entry or the last one
                        // lies over an hour back. Example: at 15:30 with the last point at hour
                        // 13, the gap is 2.5 h, so hour 15 is added.
                        if (index == 1) {
                            if (entries.size() > 0) {
                                Entry last = entries.get(entries.size() - 1);
                                long currentTimeMillis = System.currentTimeMillis();
                                if (currentTimeMillis - TimeUnit.HOURS.toMillis((long) last.i()) > TimeUnit.HOURS.toMillis(1)) {
                                    entries.add(new Entry(TimeUnit.MILLISECONDS.toHours(currentTimeMillis), BatteryStatisticsService.getBatteryInfo().getLevel()));
                                }
                            } else {
                                entries.add(new Entry(TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis()), BatteryStatisticsService.getBatteryInfo().getLevel()));
                            }
                        }
                        // Only yesterday's chart can reach the empty view, since today's just
                        // received a point if it had none.
                        if (entries.size() > 0) {
                            LineChart chart = (LineChart) LayoutInflater.from(context).inflate(R.layout.power_chart_item_layout, container, false);
                            setupAxes(chart, dayStart, dayEnd);
                            setChartData(chart, entries);
                            container.addView(chart);
                        } else {
                            View alertView = LayoutInflater.from(context).inflate(R.layout.power_chart_empty_view, container, false);
                            container.addView(alertView);
                        }
                    }
                });
        return container;
    }

    /**
     * 配置LineChart的坐标系统
     */
    private void setupAxes(LineChart chart, final long start, final long end) {
        chart.setTouchEnabled(false);
        chart.setScaleEnabled(false);
        chart.getDescription().c(false);
        chart.getLegend().c(false);

        h xAxis = chart.getXAxis();
        i yAxisLeft = chart.getAxisLeft();
        i yAxisRight = chart.getAxisRight();
        //X轴
        xAxis.b(false);
        xAxis.a(false);
        xAxis.a(h.a_2.BOTTOM);

        //Y轴左
        yAxisLeft.b(false);
        yAxisLeft.a(true);
        yAxisLeft.a(Color.parseColor("#2C466A"));

        //Y轴右
        yAxisRight.c(false);

        Context context = chart.getContext();
        yAxisLeft.d(ContextCompat.getColor(context, R.color.common_des_text_color));
        xAxis.d(ContextCompat.getColor(context, R.color.common_des_text_color));

        yAxisLeft.b(100f);
        yAxisLeft.a(0f);
        yAxisLeft.a(5, true);
        // The left axis labels values as whole percents through the shared formatter, which blanks
        // the zero label.
        yAxisLeft.a(AxisPercentFormatter.getInstance());
        // The x axis receives the window's end and start in epoch hours, the same unit as the
        // entries' x values.
        xAxis.b(TimeUnit.MILLISECONDS.toHours(end));
        xAxis.a(TimeUnit.MILLISECONDS.toHours(start));
        xAxis.a(7, true);
        yAxisLeft.d(true);
        // Labels turn an epoch-hour value back into milliseconds and print it as HH:mm in the
        // default locale and time zone.
        xAxis.a(new d_2() {
            private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

            @Override
            public String a(float value, com.github.mikephil.charting.components.a_2 axis) {
                long ms = TimeUnit.HOURS.toMillis((long) value);
                // The window end is the next midnight, which would print as 00:00, so at or past
                // it the label reads "24:00".
                if (ms >= end) {
                    return "24:00";
                }
                return dateFormat.format(new Date(ms));
            }
        });
    }

    private void setChartData(LineChart chart, List<Entry> entries) {
        if (chart.getData() != null &&
                chart.getData().d() > 0) {
            ((l) chart.getData().a(0)).a(entries);
            chart.getData().b();
            chart.h();
        } else {
            l dataSet = new l(entries, "power_useage");
            dataSet.b(false);
            dataSet.a(false);
            dataSet.c(true);
            dataSet.f(ContextCompat.getColor(SoloBatteryApplication.getInstance(), R.color.common_safe_color));
            dataSet.g(ContextCompat.getColor(SoloBatteryApplication.getInstance(), R.color.common_safe_color));
            dataSet.b(ContextCompat.getColor(SoloBatteryApplication.getInstance(), R.color.common_safe_color));
            dataSet.a(l.a_2.LINEAR);
            dataSet.b(0.4f);
            dataSet.d(true);
            dataSet.a(ContextCompat.getDrawable(chart.getContext(), R.drawable.fade_power_useage));

            List<f> dataSets = new ArrayList<>();
            // Reading the first entry relies on createChartContainer calling this only when
            // entries are present.
            final Entry first = entries.get(0);
            // The first point's hour is read in local time; from 05:00 on, a two-point set
            // starting at midnight is added ahead of the main set. A first point at 07:00 gets
            // one, and one at 03:00 does not.
            if (new Date(TimeUnit.HOURS.toMillis((long) first.i()))
                    .getHours() > 4) {
                dataSets.add(createOffsetDataSet(first));
            }
            dataSets.add(dataSet);
            k data = new k(dataSets);
            chart.setData(data);
            chart.invalidate();
        }
    }

    private l createOffsetDataSet(Entry entry) {
        ArrayList<Entry> entries = new ArrayList<>();
        long midnight = DateUtils.getTodayStart().getTime();
        // Today's midnight moves back a day when the entry is earlier than it, so a point in
        // yesterday's chart joins yesterday's midnight rather than a later time.
        if (entry.i() < TimeUnit.MILLISECONDS.toHours(midnight)) {
            midnight -= TimeUnit.DAYS.toMillis(1);
        }
        entries.add(new Entry(TimeUnit.MILLISECONDS.toHours(midnight), 0.0F));
        entries.add(entry);
        l dataSet = new l(entries, "offset data");
        dataSet.b(false);
        dataSet.a(false);
        dataSet.c(false);
        dataSet.b(Color.parseColor("#80b3e2ff"));
        dataSet.a(10.0F, 10.0F, 0.0F);

        return dataSet;
    }
}
