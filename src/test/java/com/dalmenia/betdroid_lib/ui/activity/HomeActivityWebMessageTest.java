/*
 * Checks that a JSON message posted through the web view's JavaScript bridge reaches a handler
 * registered on the home activity, and that text which is not JSON is dropped. The test builds the
 * activity and registers a handler that records each event as its name plus its parameters. It
 * then gets the bridge that the browser controller's web view exposes under WebMessageBridge.NAME.
 * Finally it posts one valid and one invalid message and drains the main looper before counting
 * what arrived.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmenia.wrapper_vistabet_gr.ui.activity.HomeActivitySWVBGR;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import webmessage.WebMessageBridge;
import webmessage.WebMessageHandler;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityWebMessageTest {

    @Test
    public void pageMessageReachesRegisteredHandlers() throws Exception {
        HomeActivitySWVBGR home = Robolectric.buildActivity(HomeActivitySWVBGR.class).setup().get();
        final List<String> events = new ArrayList<>();
        home.registerWebMessageHandler(new WebMessageHandler() {
            @Override
            public void messageFromWeb(JSONObject message) {
                // Each event is recorded as the eventName text, a space, then the parameters
                // object's JSON text, which is why the expected entry reads OpenContests {"id":7}.
                events.add(message.optString("eventName") + " " + message.optJSONObject("parameters"));
            }
        });
        WebView webView = home.getBetdroidApplication().getBrowserController()
                .createWebView(home, new WebViewClient(), new WebChromeClient());
        WebMessageBridge bridge = (WebMessageBridge) shadowOf(webView).getJavascriptInterface(WebMessageBridge.NAME);

        bridge.postMessage("{\"eventName\":\"OpenContests\",\"parameters\":{\"id\":7}}");
        bridge.postMessage("not json");
        // Runs any work queued on the main looper, so a delivery posted there has reached the
        // handler before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // A single entry means the "not json" post produced no handler call at all.
        assertEquals(1, events.size());
        assertEquals("OpenContests {\"id\":7}", events.get(0));
    }
}
