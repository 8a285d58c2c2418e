package com.squareup.picasso;

import java.io.IOException;

import requests.Request;
import requests.Result;

/**
 * Accepts every request and fails when asked to load it.
 */
public final class b_2 extends p_2 {
    @Override
    public Result f(final Request data, final int networkPolicy) throws IOException {
        throw new IllegalStateException("Unrecognized type of request: " + data);
    }

    /**
     * Matches anything, so every request routed here ends in the exception thrown by f.
     */
    @Override
    public boolean c(final Request data) {
        // We can handle all requests
        return true;
    }
}
