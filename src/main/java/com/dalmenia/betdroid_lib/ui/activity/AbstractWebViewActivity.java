package com.dalmenia.betdroid_lib.ui.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.web.BaseWebView;
import com.dalmenia.betdroid_lib.web.BaseWebViewClient;
import com.dalmenia.betdroid_lib.web.chromeclient.BaseWebChromeClient;

/**
 * A screen that shows one web page: the subclass names its address and may give its own clients.
 * The layout holds the web view and a progress bar (R.id.progressBar) that is hidden until a
 * progress chrome client shows it.
 */
public abstract class AbstractWebViewActivity extends AbstractActivity {

    protected BaseWebView mWebView;

    public abstract String getURL();

    public WebViewClient getWebViewClient() {
        return new BaseWebViewClient(this);
    }

    public WebChromeClient getWebChromeClient() {
        return new BaseWebChromeClient();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initializeViews();
        mWebView.loadUrl(getURL());
    }

    /**
     * Finds the web view and gives it the default settings and the subclass's clients.
     */
    public void initializeViews() {
        mWebView = findViewById(R.id.webView);
        getBetdroidApplication().getBrowserController().setupDefaultWebSettings(mWebView.getSettings());
        mWebView.setWebViewClient(getWebViewClient());
        mWebView.setWebChromeClient(getWebChromeClient());
    }

    /**
     * Back steps through the page's history first.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
