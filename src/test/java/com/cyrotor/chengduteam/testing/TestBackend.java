package com.cyrotor.chengduteam.testing;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * One backend stand-in for the whole test run, on a free loopback port; the app reaches it through
 * the "app.base_url" setting that Config reads when it loads.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            server = new BackendServer();
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("app.base_url", server.url());
    }

    public static synchronized BackendServer server() {
        start();
        return server;
    }

    /**
     * Runs the main looper until the condition holds: network replies arrive on an io thread and
     * are handed to the main thread.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
