/*
 * Base for the home-screen page controllers. Subclasses supply the web view client, the chrome
 * client and an active index. This class builds the web view from them, maps the index to a
 * content description and stops loading on login changes. The lifecycle hooks are empty defaults
 * for subclasses to extend.
 */
package com.dalmenia.betdroid_lib.portal;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.LoginListener;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.content_description.ContentDescription;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.dalmenia.betdroid_lib.web.BaseWebView;

public abstract class PortalHomePageController implements LoginListener {
    public ContentDescription[] mNavigationDescription;

    public HomeActivity mHomeActivity;
    /**
     * Null until createWebView runs. The login and logout callbacks dereference it, so a web view
     * must exist before any such message arrives.
     */
    public BaseWebView mWebView;

    public PortalHomePageController(HomeActivity activity, ContentDescription[] description) {
        mHomeActivity = activity;
        mNavigationDescription = description;
        // Only onDestroy undoes this registration, so a controller that is never destroyed stays
        // registered with Authorize.
        Authorize.instance().addLoginListener(this);
    }

    public WebView createWebView(ProgressBar progressBar) {
        BetdroidApplication application = mHomeActivity.getBetdroidApplication();
        mWebView = application.getBrowserController().createWebView(mHomeActivity, getWebViewClient(), getWebChromeClient(progressBar));
        mWebView.setBackgroundColor(ContextCompat.getColor(mHomeActivity, R.color.white));
        return mWebView;
    }

    public abstract WebChromeClient getWebChromeClient(ProgressBar progressBar);

    public abstract WebViewClient getWebViewClient();

    public abstract int getActiveIndex();

    public final ContentDescription getContentDescription() {
        int index = getActiveIndex();
        // Out-of-range indexes fall back to 0: index 3 with two descriptions returns the first
        // one. An empty array still fails on the lookup.
        index = (index < 0 || index >= mNavigationDescription.length) ? 0 : index;
        return mNavigationDescription[index];
    }

    public ContentDescription[] getNavigationDescription() {
        return mNavigationDescription;
    }

    public void onDestroy() {
        Authorize.instance().removeLoginListener(this);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onCover() {
    }

    public void onUncover() {
    }

    public void onOpening(boolean isLeft) {
        mHomeActivity.getHomeFManager().onStartEnterFragment(getNavigationDescription(), isLeft, true, getActiveIndex());
    }

    public void onUpdate() {
    }

    public void onViewCreated() {
    }

    @Override
    public void receiveLoginMessage() {
        // Stops the current load; subclasses decide what to load next after calling this.
        mWebView.stopLoading();
    }

    @Override
    public void receiveLoginFailMessage() {
    }

    @Override
    public void receiveLogoutMessage() {
        mWebView.stopLoading();
    }

}
