package com.dalmenia;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the back-end stand-in (stubs/server) once, on the port of the bundled settings' base URL.
 */
public final class TestBackend {

    public static final int PORT = 8089;

    private TestBackend() {
    }

    public static void start() throws Exception {
        BackendServer.start(PORT);
    }

    /** Runs the main looper until the condition holds (background work posts back), 10 s at most. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
