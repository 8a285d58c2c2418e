package com.squareup.picasso;

import java.io.IOException;

/**
 * Accepts every request and fails when asked to load it.
 */
public final class ErroringRequestHandler extends RequestHandler {
    @Override
    public Result load(final Request data, final int networkPolicy) throws IOException {
        throw new IllegalStateException("Unrecognized type of request: " + data);
    }

    /**
     * Matches anything, so every request routed here ends in the exception thrown by load.
     */
    @Override
    public boolean canHandleRequest(final Request data) {
        // We can handle all requests
        return true;
    }
}
