/*
 * Checks readCpuTicks against a stat file, in the /proc/<pid>/stat layout, that is written into a
 * temporary folder named like a process id.
 */
package com.talvivia.android.library.powerlibrary.usage;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class PowerUsageMonitorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cpuTicksAreUserPlusSystemTimeAfterACommandNameWithSpaces() throws IOException {
        File dir = folder.newFolder("1234");
        try (FileWriter writer = new FileWriter(new File(dir, "stat"))) {
            // Counting fields as in proc(5), utime is the 14th (250) and stime the 15th (75), so
            // 250 + 75 = 325. The command name "(Web Content)" holds a space, so splitting the
            // whole line on spaces would shift every later field by one.
            writer.write("1234 (Web Content) S 1 1234 1234 0 -1 4194560 500 0 0 0 250 75 0 0 20 0 12 0 100 0 0\n");
        }

        assertEquals(325L, PowerUsageMonitor.readCpuTicks(dir));
    }

    @Test
    public void unreadableProcessGivesMinusOne() throws IOException {
        // The folder holds no stat file to read.
        assertEquals(-1L, PowerUsageMonitor.readCpuTicks(folder.newFolder("99")));
    }
}
