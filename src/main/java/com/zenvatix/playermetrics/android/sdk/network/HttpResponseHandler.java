package com.zenvatix.playermetrics.android.sdk.network;

/**
 * Hears a successful answer as its plain body text.
 */
public interface HttpResponseHandler extends HttpClientHandler {

    void onResponse(String response);
}
