/*
 * Exercises the playermetrics HttpClient against the test backend's events endpoint and checks
 * which HttpJSONResponseHandler callback each kind of answer reaches. The three answers are a JSON
 * body, an error status with its body, and a connection failure. Every callback writes a one-line
 * summary into heard[0]. Each step clears that slot before its request and waits until a callback
 * fills it again.
 */
package com.zenvatix.playermetrics.android.sdk.network;

import static org.junit.Assert.assertEquals;

import com.dalmenia.TestBackend;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.zenvatix.playermetrics.android.sdk.beans.AppEvent;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    /**
     * A single slot the handler overwrites; null means no answer has arrived yet, which is what
     * each idleUntil polls for.
     */
    private final String[] heard = new String[1];
    private final HttpJSONResponseHandler handler = new HttpJSONResponseHandler() {
        // optInt gives 0 when "count" is absent, so an answer without a count reads as "json 0".
        public void onResponse(JSONObject response) { heard[0] = "json " + response.optInt("count"); }
        public void onJsonException(JSONException e) { heard[0] = "bad json"; }
        public void onFailure(IOException e) { heard[0] = "failure"; }
        public void onError(String body, int code) { heard[0] = "error " + code + " " + body; }
    };

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void callbacksFollowTheAnswer() throws Exception {
        HttpClient client = HttpClient.getInstance(RuntimeEnvironment.getApplication());
        String events = AppConfig.instance().getBaseUrl() + "api/playermetrics/events";

        // Sends one test_open event. The count is then queried up to twenty times, and the
        // assertion after the loop fails if the count never became exactly 1.
        client.httpPostWithPayload(new AppEvent("test_open", 1L), events);
        // The post has no handler: ask until the sink counts it.
        for (int i = 0; i < 20 && !"json 1".equals(heard[0]); i++) {
            heard[0] = null;
            client.httpGet(events, Map.of("name", "test_open"), handler);
            TestBackend.idleUntil(() -> heard[0] != null);
        }
        assertEquals("json 1", heard[0]);

        heard[0] = null;
        // Passing null query parameters sends no event name, so the backend answers 400 with
        // NoEventName, and onError receives both the status and the raw body.
        client.httpGet(events, null, handler);
        TestBackend.idleUntil(() -> heard[0] != null);
        assertEquals("error 400 {\"error\":\"NoEventName\"}", heard[0]);

        heard[0] = null;
        // Port 1 on localhost is not expected to have a listener, so the connection fails and only
        // onFailure is reached.
        client.httpGet("http://localhost:1/api/playermetrics/events", handler);
        TestBackend.idleUntil(() -> heard[0] != null);
        assertEquals("failure", heard[0]);
    }
}
