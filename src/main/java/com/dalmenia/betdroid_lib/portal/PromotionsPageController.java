/*
 * Shows the promotions web page and routes links tapped on it elsewhere: PDFs go to an external
 * viewer, login paths to the native login screen, and anything else to a deep-link screen or a
 * separate web view activity. Taps are intercepted only after the page's first load has finished.
 * A statically set product parameter is consumed by the next home load. A redirect remembered on a
 * login tap is reloaded with session details after login; otherwise the home page is reloaded.
 */
package com.dalmenia.betdroid_lib.portal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.ui.activity.CommonWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.util.BwinLanguage;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.betdroid_lib.web.BaseWebViewClient;
import com.dalmenia.betdroid_lib.web.chromeclient.ProgressWebChromeClient;

import logging.LogUtil;

public class PromotionsPageController extends PortalHomePageController {
    private String mHomeURL;
    /**
     * Redirect target remembered from a login tap. onPageStarted clears it once that URL starts
     * loading, and the next login tap replaces it.
     */
    private String mPostLoginUrl;

    private String mCurrentProductParameter;
    /**
     * Shared by all instances. setProductParameter sets it, and the next loadHomeUrl of whichever
     * controller runs consumes it and sets it to null.
     */
    private static String sProductParameter;

    /**
     * True from the start of a home or post-login page load until any page finishes. While it is
     * true, URL overrides are skipped, so the page's own navigation is left to the web view.
     */
    private boolean isFirstLoad;

    public PromotionsPageController(HomeActivity activity, ContentDescription[] description) {
        super(activity, description);
    }

    @Override
    public int getActiveIndex() {
        return 0;
    }

    private boolean handlePromotionTap(String url) {
        LogUtil.logDebug(LogUtil.LogCategory.DeepLink, "PromotionsFragment handlePromotionTap() "
                + url);
        Tracker.handlePromotionTap(mHomeActivity);

        // special handling for pdf files
        Uri uri = Uri.parse(url);
        if (uri.getLastPathSegment() != null && uri.getLastPathSegment().endsWith(".pdf")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mHomeActivity.startActivity(intent);
            return true; // prevent system from loading the pdf in WebView
        }

        if (Portal.requireLoginURL(url)) {
            // Save the url to step over it after login
            String redirectUrl = StringHelper.getQueryParameterIgnoreCase(uri, "rurl");
            // A redirect is kept only if it has the same host and scheme as the home URL. Any
            // other redirect, or a missing rurl, clears the stored value, so login then reloads
            // the home page.
            mPostLoginUrl = isPortalUrl(redirectUrl) ? redirectUrl : null;

            // Open login screen
            mHomeActivity.getHomeFManager().openLogin(SlideDirection.DOWN, false);
            return true; // prevent the WebView from loading the login page
        }

        // promotions
        Intent nativePromotionIntent = SystemHelper.getDeepLinkIntent(mHomeActivity, url);
        // SystemHelper returns null when the URL maps to no native screen. The fallback then
        // passes the URL to CommonWebViewActivity under the extra key.
        if (nativePromotionIntent == null) {
            // loading ordinary url
            nativePromotionIntent = new Intent(mHomeActivity, CommonWebViewActivity.class);
            nativePromotionIntent.putExtra("intent.extra.transferred.url", url);
        }
        mHomeActivity.startActivity(nativePromotionIntent);
        return true; // prevent the WebView from loading the url itself
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // Reloads only when a pending parameter differs, ignoring case, from the one last loaded.
        // For example, current "casino" and pending "CASINO" causes no reload, and the pending
        // value is kept for a later load.
        if (sProductParameter != null && sProductParameter.equalsIgnoreCase(mCurrentProductParameter) == false) {
            loadHomeUrl();
        }
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        loadHomeUrl();
    }

    private void loadHomeUrl() {
        mHomeURL = AppUrls.portal().getPromotions();
        if (sProductParameter != null) {
            // Appends with "&", so the promotions URL is expected to carry a query already.
            mHomeURL = mHomeURL + "&product=" + sProductParameter;
            mCurrentProductParameter = sProductParameter;
            // Clearing it makes the parameter apply once. Later home loads use the plain URL,
            // while mCurrentProductParameter still remembers the last parameter.
            sProductParameter = null;
        }
        mWebView.loadUrl(mHomeURL);
    }

    private boolean isPortalUrl(String url) {
        if (url == null || mHomeURL == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri home = Uri.parse(mHomeURL);
        String host = target.getHost();
        String scheme = target.getScheme();
        // Host and scheme are compared ignoring case. Path and query are not checked, so any page
        // on the home host is accepted.
        return host != null && scheme != null
                && host.equalsIgnoreCase(home.getHost())
                && scheme.equalsIgnoreCase(home.getScheme());
    }

    public static void setProductParameter(String productParameter) {
        sProductParameter = productParameter;
    }

    @Override
    public void receiveLoginMessage() {
        super.receiveLoginMessage();
        if (mPostLoginUrl != null) {
            String delimiter = "?";
            if (mPostLoginUrl.contains(delimiter))
                delimiter = "&";

            mPostLoginUrl = mPostLoginUrl + delimiter + "lang="
                    + BwinLanguage.getLanguagePrefix() + "&sessionKey="
                    + Session.instance().getSsoTokenString();
            // onPageStarted matches this exact string, marks a first load and clears
            // mPostLoginUrl, so the redirect is followed only once.
            mWebView.loadUrl(mPostLoginUrl);
        } else {
            loadHomeUrl();
        }
    }

    @Override
    public void receiveLogoutMessage() {
        super.receiveLogoutMessage();
        loadHomeUrl();
    }

    @Override
    public WebChromeClient getWebChromeClient(ProgressBar progressBar) {
        return new ProgressWebChromeClient(progressBar) {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // A page that opens a new window gets a fresh web view, handed back through the
                // WebViewTransport in resultMsg. Returning true tells the web view that a window
                // was supplied.
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                                   SslError error) {
                        try {
                            if (!EnvironmentManager.isProductionEnvironment()) {
                                handler.proceed();
                                LogUtil.logInfo(LogUtil.LogCategory.Web, "ReceivedSslError() handler.proceed()");
                            } else {
                                view.stopLoading();
                                super.onReceivedSslError(view, handler, error);
                                Utility.showSslErrorDialog(view, error);
                                LogUtil.logInfo(LogUtil.LogCategory.Web, "ReceivedSslError() error " + error.toString());
                            }
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Uses the same gate as the main client. The popup's own loads never
                        // change isFirstLoad, so only the main view's page events decide it.
                        return !isFirstLoad && mHomeActivity != null
                                && handlePromotionTap(url);
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();

                return true;
            }

        };
    }

    @Override
    public WebViewClient getWebViewClient() {
        return new BaseWebViewClient(mHomeActivity, false, false) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                isFirstLoad = false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Uses exact string comparison, so a redirect to a different form of the home URL
                // does not set the flag.
                if (url.equals(mHomeURL)) {
                    isFirstLoad = true;
                }
                if (url.equals(mPostLoginUrl)) {
                    isFirstLoad = true;
                    mPostLoginUrl = null;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Replaces the failed page with a blank one through the controller's web view, not
                // the view argument.
                mWebView.loadUrl("about:blank");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel();
            }

            @Override
            public boolean onShouldOverrideUrlLoading(WebView view, Uri uri, String stringUrl) {
                if (!isFirstLoad && mHomeActivity != null) {
                    // Logs out only when the user is logged in, but always blanks the page and
                    // consumes the navigation.
                    if (Portal.noSsoURL(stringUrl)) {
                        if (mHomeActivity.isLoggedIn()) {
                            Authorize.instance().logout(view.getContext());
                        }
                        mWebView.loadUrl("about:blank");
                        return true;
                    } else if (handlePromotionTap(stringUrl)) {
                        // return handling result in handlePromotionTap()
                        return true;
                    }
                }
                // Returning false during the first load, or for URLs not otherwise handled, lets
                // the web view load them itself. handlePromotionTap returns true on each of its
                // paths.
                return false;
            }
        };
    }
}
