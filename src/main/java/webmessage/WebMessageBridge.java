package webmessage;

import android.webkit.JavascriptInterface;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * The JavaScript interface of the home web views: a page calls
 * {@code window.webMessage.postMessage(JSON.stringify({eventName: ..., parameters: ...}))} and the
 * message reaches the home activity on the main thread.
 */
public class WebMessageBridge {

    public static final String NAME = "webMessage";

    private final HomeActivity mHomeActivity;

    public WebMessageBridge(HomeActivity homeActivity) {
        mHomeActivity = homeActivity;
    }

    @JavascriptInterface
    public void postMessage(final String message) {
        mHomeActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mHomeActivity.onWebMessage(message);
            }
        });
    }
}
