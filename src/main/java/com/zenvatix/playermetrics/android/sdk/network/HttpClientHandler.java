package com.zenvatix.playermetrics.android.sdk.network;

import java.io.IOException;

/**
 * Hears how an HttpClient request ended when it did not succeed: no answer at all, or an answer
 * with a status outside 2xx. Called on the main looper.
 */
public interface HttpClientHandler {

    void onFailure(IOException e);

    void onError(String responseBody, int httpCode);
}
