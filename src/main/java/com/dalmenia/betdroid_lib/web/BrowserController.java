package com.dalmenia.betdroid_lib.web;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * Makes the app's web views and gives them the app's default settings.
 */
public class BrowserController {

    public WebView createWebView(HomeActivity activity, WebViewClient webViewClient, WebChromeClient webChromeClient) {
        WebView webView = new WebView(activity);
        setupDefaultWebSettings(webView.getSettings());
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        return webView;
    }

    /**
     * The portal pages need JavaScript and DOM storage.
     */
    public void setupDefaultWebSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }
}
