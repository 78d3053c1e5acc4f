package com.talvivia.android.library.powerlibrary.usage;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.system.Os;
import android.system.OsConstants;

import com.talvivia.android.library.powerlibrary.profile.PowerProfileReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Measures each app's energy use from the CPU time of its processes, read from /proc (open to
 * apps before Android 7.0), times the CPU's current draw from the power profile. run() samples
 * once a minute until its thread is interrupted; getUsages samples once more and answers.
 */
public class PowerUsageMonitor implements Runnable {
    /**
     * getUsages source: totals since the monitor started.
     */
    public static final int SOURCE_TOTAL = 0;
    /**
     * getUsages source: what was used since the previous read of this source.
     */
    public static final int SOURCE_SINCE_LAST_READ = 1;
    private static final long SAMPLE_INTERVAL_MS = 60 * 1000L;
    private static final double DEFAULT_CPU_MA = 100d;
    private static final double BATTERY_VOLTAGE = 3.7d;

    private final Context context;
    private double cpuMilliAmps = -1;
    /**
     * False until the first sample, which only takes the processes' starting points.
     */
    private boolean sampled;
    private final Map<Integer, Long> lastTicksByPid = new HashMap<>();
    /**
     * Per uid: {energy in joules, CPU milliseconds}.
     */
    private final Map<Integer, double[]> total = new HashMap<>();
    private final Map<Integer, double[]> sinceLastRead = new HashMap<>();

    public PowerUsageMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            sample();
            try {
                Thread.sleep(SAMPLE_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * The apps' usages for source, most energy first, from position index on. Whole joules are
     * reported; for SOURCE_SINCE_LAST_READ the fractions are kept for the next read.
     */
    public synchronized AppPowerUsage[] getUsages(int source, int index) {
        sample();
        Map<Integer, double[]> counters = source == SOURCE_SINCE_LAST_READ ? sinceLastRead : total;
        List<AppPowerUsage> usages = new ArrayList<>();
        for (Map.Entry<Integer, double[]> entry : counters.entrySet()) {
            double[] counter = entry.getValue();
            AppPowerUsage usage = AppPowerUsage.obtain();
            usage.uid = entry.getKey();
            usage.totalEnergy = (long) counter[0];
            usage.value = usage.totalEnergy;
            usage.unit = "J";
            usage.runtime = (long) counter[1];
            usages.add(usage);
            if (counters == sinceLastRead) {
                counter[0] -= usage.totalEnergy;
                counter[1] -= usage.runtime;
            }
        }
        Collections.sort(usages, (a, b) -> Long.compare(b.totalEnergy, a.totalEnergy));
        List<AppPowerUsage> result = usages.subList(Math.min(index, usages.size()), usages.size());
        return result.toArray(new AppPowerUsage[0]);
    }

    /**
     * Adds the CPU time each app process used since the previous sample.
     */
    synchronized void sample() {
        File[] dirs = new File("/proc").listFiles();
        if (dirs == null) {
            return;
        }
        double milliAmps = cpuMilliAmps();
        long msPerTick = 1000L / clockTicksPerSecond();
        Map<Integer, Long> ticksByPid = new HashMap<>();
        for (File dir : dirs) {
            int pid = parsePid(dir.getName());
            if (pid <= 0) {
                continue;
            }
            int uid = readUid(dir);
            long ticks = readCpuTicks(dir);
            if (uid < Process.FIRST_APPLICATION_UID || ticks < 0) {
                continue;
            }
            ticksByPid.put(pid, ticks);
            Long last = lastTicksByPid.get(pid);
            // A process first seen after the first sample started since then.
            long delta = last == null || last > ticks ? ticks : ticks - last;
            if (sampled && delta > 0) {
                double cpuMs = delta * msPerTick;
                double joules = milliAmps / 1000d * BATTERY_VOLTAGE * cpuMs / 1000d;
                add(total, uid, joules, cpuMs);
                add(sinceLastRead, uid, joules, cpuMs);
            }
        }
        lastTicksByPid.clear();
        lastTicksByPid.putAll(ticksByPid);
        sampled = true;
    }

    private static void add(Map<Integer, double[]> counters, int uid, double joules, double cpuMs) {
        double[] counter = counters.get(uid);
        if (counter == null) {
            counter = new double[2];
            counters.put(uid, counter);
        }
        counter[0] += joules;
        counter[1] += cpuMs;
    }

    private double cpuMilliAmps() {
        if (cpuMilliAmps < 0) {
            Double value = new PowerProfileReader(context).getAveragePower("cpu.active");
            cpuMilliAmps = value != null && value > 0 ? value : DEFAULT_CPU_MA;
        }
        return cpuMilliAmps;
    }

    private static long clockTicksPerSecond() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            long ticks = Os.sysconf(OsConstants._SC_CLK_TCK);
            if (ticks > 0) {
                return ticks;
            }
        }
        return 100;
    }

    private static int parsePid(String name) {
        try {
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The real uid from /proc/PID/status, or -1.
     */
    private static int readUid(File dir) {
        String line;
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(dir, "status")))) {
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Uid:")) {
                    return Integer.parseInt(line.substring(4).trim().split("\\s+")[0]);
                }
            }
        } catch (IOException | NumberFormatException e) {
            // The process ended or is not ours to read.
        }
        return -1;
    }

    /**
     * utime + stime from /proc/PID/stat, in clock ticks, or -1. The fields are counted after the
     * command name, which may hold spaces.
     */
    static long readCpuTicks(File dir) {
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(dir, "stat")))) {
            String line = reader.readLine();
            if (line == null) {
                return -1;
            }
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            return Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }
}
