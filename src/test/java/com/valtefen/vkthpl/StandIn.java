package com.valtefen.vkthpl;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import hospital.HospitalServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the in-process stand-in hospital server on the proxy port, and waiting for replies. */
public final class StandIn {

    private static HospitalServer server;

    private StandIn() {
    }

    public static synchronized HospitalServer server() {
        if (server == null) {
            server = HospitalServer.start(Integer.parseInt(System.getProperty("http.proxyPort", "18086")));
        }
        return server;
    }

    /** Runs the main looper until the condition holds: replies arrive on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }
}
