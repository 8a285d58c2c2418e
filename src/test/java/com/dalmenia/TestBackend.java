package com.dalmenia;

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
}
