/*
 * Shows a casino game page in a WebView, taking the URL from the launching intent. When the page
 * opens a popup, it gets a separate WebView whose navigations start a new instance of this
 * activity with the progress flag set, so a chain of popups becomes a stack of activities. That
 * flag puts an instance into external-window mode. In that mode it uses a progress-bar chrome
 * client and releases its WebView on pause, where the main game instead hands it to the casino
 * controller. Back, casino logout and disable all finish the activity.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.portal.Casino;
import com.dalmenia.betdroid_lib.portal.CasinoPageClient;
import com.dalmenia.betdroid_lib.util.Logger;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.web.chromeclient.BaseWebChromeClient;
import com.dalmenia.betdroid_lib.web.chromeclient.ProgressWebChromeClient;

public class WebCasinoGamesActivity extends AbstractWebViewActivity implements Casino.StateListener {

    /**
     * Intent extra key that marks an instance opened from a popup; onCreate reads it into
     * mExternalWindow, which defaults to false when the extra is absent.
     */
    public static final String BROWSER_PROGRESS = "browser_show_progress_flag";

    private String mURL;
    private CasinoPageClient mWebViewClient;
    private boolean mExternalWindow = false;

    @Override
    public String getURL() {
        return mURL;
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        // External-window instances show loading progress in the layout's progressBar; others get
        // the base chrome client. Both branches create popups the same way.
        if (mExternalWindow) {
            ProgressBar progressBar = findViewById(R.id.progressBar);
            return new ProgressWebChromeClient(progressBar) {
                @Override
                public boolean onCreateWindow(final WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
                    super.onCreateWindow(view, dialog, userGesture, resultMsg);
                    // A fresh WebView is built for each popup request and never added to a layout
                    // here; it only receives the popup's navigations.
                    WebView webView = new WebView(view.getContext());
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                            //log and stop
                            view.stopLoading();
                            // WebViewClient's default SSL handling cancels the request, so the
                            // load is refused before the dialog is shown.
                            super.onReceivedSslError(view, handler, error);
                            Utility.showSslErrorDialog(view, error);
                            Logger.e(Logger.Type.Web, "ReceivedSslError() error " + error.toString());
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Returning true stops the popup WebView from loading the URL itself;
                            // the page opens in a new activity instead.
                            openNewTab(view, url);
                            return true;
                        }
                    });

                    // The requesting WebView supplies a WebViewTransport in resultMsg.obj. Setting
                    // the new WebView on it and sending the message completes the handoff, and
                    // returning true reports that a window was created.
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(webView);
                    resultMsg.sendToTarget();

                    return true;
                }
            };
        }
        return new BaseWebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
                super.onCreateWindow(view, dialog, userGesture, resultMsg);
                WebView webView = new WebView(view.getContext());
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Unlike the external-window branch, any exception raised while handling
                        // the SSL error is printed here rather than thrown out of the callback.
                        try {
                            //log and stop
                            view.stopLoading();
                            super.onReceivedSslError(view, handler, error);
                            Utility.showSslErrorDialog(view, error);
                            Logger.e(Logger.Type.Web, "ReceivedSslError() error " + error.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        openNewTab(view, url);
                        return true;
                    }
                });

                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(webView);
                resultMsg.sendToTarget();

                return true;
            }
        };
    }

    @Override
    public WebViewClient getWebViewClient() {
        // The casino controller builds the client once, with this activity, and later calls reuse
        // the same instance.
        if (mWebViewClient == null) {
            mWebViewClient = getBetdroidApplication().getCasinoController().createGameWebViewClient(this);
        }
        return mWebViewClient;
    }

    @Override
    public void initializeViews() {
        super.initializeViews();
        getBetdroidApplication().getCasinoController().tuneWebView(mWebView);
    }

    @Override
    public void onCasinoLogout() {
        onDisabled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so that mURL and mExternalWindow already hold
        // their values when it runs. With no extras at all, mURL stays null and nothing is
        // finished.
        final Bundle intentExtras = getIntent().getExtras();
        if (null != intentExtras) {
            mURL = intentExtras.getString("intent.extra.transferred.url");
            // finish() only schedules closing; the rest of onCreate, including super.onCreate,
            // still runs.
            if (mURL == null)
                finish();
            mExternalWindow = intentExtras.getBoolean(BROWSER_PROGRESS, false);
        }

        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // GINGERBREAD_MR1 is API 10, so hardware acceleration is requested from API 11 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        //finish activity if there is no casino controller.
        if (BetdroidApplication.instance().getCasinoController() == null) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. If onPause already released the view, the null guard in
        // releaseWebView turns this into a no-op.
        releaseWebView();
    }

    @Override
    public void onDisabled() {
        finish();
    }

    @Override
    public void onEnabled() {}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        // Back closes the game rather than stepping back through the WebView history; every other
        // key gets the default handling.
        case KeyEvent.KEYCODE_BACK:
            finish();
            return true;
        default:
            break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView == null) {
            return;
        }
        mWebView.pause();
        // An external window gives up its WebView on pause, while the main game is paused through
        // the casino controller and keeps it.
        if (!mExternalWindow) {
            getBetdroidApplication().getCasinoController().onPauseGame(this, mWebView);
        } else {
            releaseWebView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null after an external window was paused, because onPause released the view, so nothing
        // is resumed.
        if (mWebView == null) {
            return;
        }
        mWebView.resume();
        if (!mExternalWindow) {
            getBetdroidApplication().getCasinoController().onResumeGame(this, mWebView);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // the web view is already released when an external window was paused
        if (mWebView != null) {
            mWebView.stopLoading();
        }
    }

    /* (non-Javadoc)
     * @see com.dalmenia.betdroid_lib.portal.Casino.StateListener#setForceReloadCasinoLobby()
     */
    @Override
    public void setForceReloadCasinoLobby() {
        // Do nothing
    }

    /**
     * Detaches both clients, removes the WebView from its parent and destroys it after
     * ViewConfiguration.getZoomControlsTimeout() milliseconds on the application handler. The
     * field becomes null only when the parent is a ViewGroup; otherwise the view keeps no clients
     * but stays referenced and is not destroyed.
     */
    public final void releaseWebView() {
        if (mWebView == null) {
            return;
        }
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        ViewParent parent = mWebView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mWebView);

            // Captured in a local because mWebView is set to null before the delayed destroy runs.
            final WebView viewToDelete = mWebView;
            BetdroidApplication.instance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewToDelete.destroy();
                }
            }, ViewConfiguration.getZoomControlsTimeout());

            mWebView = null;
        }
    }

    private void openNewTab(WebView view, String url) {
        Context context = view.getContext();
        // The new instance gets the URL under the key onCreate reads and the progress flag set to
        // true, so it runs in external-window mode.
        startActivity(new Intent(context, WebCasinoGamesActivity.class).putExtra("intent.extra.transferred.url", url).putExtra(BROWSER_PROGRESS, true));
    }
}
