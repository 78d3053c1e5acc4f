package com.talvivia.android.solo.batteryapp.network;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import server.ApiServer;

/** The app's server stand-in (stubs/server) for one test, with the app pointed at it. */
public final class ServerStandIn {
    private static String savedBase;

    private ServerStandIn() {
    }

    public static ApiServer start(File data) throws IOException, ReflectiveOperationException {
        ApiServer server = new ApiServer(0, data);
        server.start();
        savedBase = System.getProperty("batteryapp.api.base");
        System.setProperty("batteryapp.api.base", server.getBaseUrl());
        resetFactory();
        return server;
    }

    public static void stop(ApiServer server) throws ReflectiveOperationException {
        server.stop();
        if (savedBase == null) {
            System.clearProperty("batteryapp.api.base");
        } else {
            System.setProperty("batteryapp.api.base", savedBase);
        }
        resetFactory();
    }

    /** The factory keeps the first service it builds; each test starts without one. */
    private static void resetFactory() throws ReflectiveOperationException {
        Field cached = ApiServiceFactory.class.getDeclaredField("apiService");
        cached.setAccessible(true);
        cached.set(null, null);
    }
}
