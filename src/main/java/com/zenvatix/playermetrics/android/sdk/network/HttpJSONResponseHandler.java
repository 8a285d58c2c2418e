package com.zenvatix.playermetrics.android.sdk.network;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hears a successful answer parsed as a JSON object, or the parse error when the body is not one.
 */
public interface HttpJSONResponseHandler extends HttpClientHandler {

    void onResponse(JSONObject response);

    void onJsonException(JSONException e);
}
