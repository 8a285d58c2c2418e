package com.squareup.picasso;

import java.io.IOException;

/**
 * Stand-in for Picasso's RequestHandler under its obfuscated names (c = can handle, f = load).
 * toRequestHandler() hands a handler written against these names to the real Picasso (2.5.2) as
 * one of its RequestHandlers.
 */
public abstract class p_2 {

    public abstract boolean c(requests.Request data);

    public abstract requests.Result f(requests.Request request, int networkPolicy) throws IOException;

    /**
     * @return this handler as a RequestHandler for Picasso.Builder.addRequestHandler
     */
    public RequestHandler toRequestHandler() {
        return new RequestHandler() {
            @Override
            public boolean canHandleRequest(Request data) {
                return c(new requests.Request(data.uri));
            }

            @Override
            public RequestHandler.Result load(Request request, int networkPolicy) throws IOException {
                requests.Result result = f(new requests.Request(request.uri), networkPolicy);
                return new RequestHandler.Result(result.getStream(),
                        Picasso.LoadedFrom.valueOf(result.getLoadedFrom().name()));
            }
        };
    }
}
