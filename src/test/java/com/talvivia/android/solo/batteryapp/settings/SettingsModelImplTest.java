/*
 * Checks the update query in SettingsModelImpl against a local ApiServer that serves a JSON file.
 * startServer writes the update version and notes into a temporary data.json and starts
 * ServerStandIn on it; checkUpdate runs fetchContent and turns the three callbacks into one
 * string. The version on offer is the installed version code plus 1 or plus 0, so the cases depend
 * only on that comparison. tearDown stops whichever server was started.
 */
package com.talvivia.android.solo.batteryapp.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talvivia.android.solo.batteryapp.PhoneApplication;
import com.talvivia.android.solo.batteryapp.common.d.SettingPreference;
import com.talvivia.android.solo.batteryapp.common.utils.BatterySettings;
import com.talvivia.android.solo.batteryapp.common.utils.DeviceUtils;
import com.talvivia.android.solo.batteryapp.network.ServerStandIn;
import com.talvivia.android.solo.batteryapp.settings.model.SettingsModel;
import com.talvivia.android.solo.batteryapp.settings.model.impl.SettingsModelImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import server.ApiServer;

/**
 * The update check asks the server stand-in with the installed version.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PhoneApplication.class)
public class SettingsModelImplTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application context;
    private SettingsModel model;
    private ApiServer server;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Built on a fresh SettingPreference over the application context.
        model = new SettingsModelImpl(context, new BatterySettings(new SettingPreference(context)));
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            ServerStandIn.stop(server);
        }
    }

    @Test
    public void newerVersionOnTheServerIsOffered() throws Exception {
        // One version above the installed code, so the model offers the update and passes on the
        // notes.
        startServer(DeviceUtils.getVersionCode(context) + 1, "notes");
        assertEquals("update:notes", checkUpdate());
    }

    @Test
    public void sameVersionOnTheServerMeansNoUpdate() throws Exception {
        startServer(DeviceUtils.getVersionCode(context), "notes");
        assertEquals("no update", checkUpdate());
    }

    @Test
    public void unreachableServerReportsAnError() throws Exception {
        startServer(DeviceUtils.getVersionCode(context) + 1, "notes");
        // The server is stopped before the request, so the call fails and the model reports an
        // error.
        server.stop();
        assertEquals("error", checkUpdate());
    }

    private void startServer(int latestVersion, String content) throws Exception {
        // TemporaryFolder gives each case its own empty folder, so each case can create data.json
        // once.
        File data = folder.newFile("data.json");
        // Produces a body such as {"update":{"version":8,"content":"notes"}} when the next version
        // is 8.
        Files.write(data.toPath(), ("{\"update\":{\"version\":" + latestVersion
                + ",\"content\":\"" + content + "\"}}").getBytes(StandardCharsets.UTF_8));
        server = ServerStandIn.start(data);
    }

    /**
     * Turns whichever callback arrives into a string: "update:" followed by the notes, "no
     * update", or "error".
     */
    private String checkUpdate() throws InterruptedException {
        final AtomicReference<String> result = new AtomicReference<>();
        model.fetchContent(new SettingsModel.ContentCallback() {
            @Override
            public void onContentLoaded(String content) {
                result.set("update:" + content);
            }

            @Override
            public void onNoUpdate() {
                result.set("no update");
            }

            @Override
            public void onError() {
                result.set("error");
            }
        });
        // Polls for up to 10 seconds, draining the main looper each time so that callbacks posted
        // to it can run; if none arrives, null is returned and the caller's assertion fails.
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }
}
