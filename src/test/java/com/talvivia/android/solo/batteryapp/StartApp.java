package com.talvivia.android.solo.batteryapp;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;
import java.io.IOException;

import server.ApiServer;

/**
 * The start command (README): the host's part only. It is run with -Dtest=StartApp, never by the
 * test command, and asserts nothing. Until the app's Application compiles, it says so and stops;
 * then {@link StartAppHost} plays the phone under Robolectric.
 */
public class StartApp {

    @Test
    public void start() {
        try {
            Class.forName("com.talvivia.android.solo.batteryapp.SoloBatteryApplication");
        } catch (ClassNotFoundException e) {
            System.out.println("The app's Application (SoloBatteryApplication) does not compile yet: "
                    + "it is left out of the build (pom.xml, EXCLUDED), so there is nothing to start.");
            return;
        }
        // The app's server stand-in (stubs/server), on this machine; the app is pointed at it.
        ApiServer server;
        try {
            server = new ApiServer(0, new File(System.getProperty("app.server", "stubs/server/data.json")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.start();
        System.setProperty("batteryapp.api.base", server.getBaseUrl());
        Result result = JUnitCore.runClasses(StartAppHost.class);
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.out.println("The app stopped: " + failure.getTrace());
        }
    }
}
