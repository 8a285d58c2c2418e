package com.dalmenia.betdroid_lib.web;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import webmessage.WebMessageBridge;

/**
 * Makes the app's web views and gives them the app's default settings.
 */
public class BrowserController {

    /**
     * A home page's web view: the default settings, the given clients and the JavaScript interface
     * that hands the page's messages to the home activity.
     */
    public BaseWebView createWebView(HomeActivity activity, WebViewClient webViewClient, WebChromeClient webChromeClient) {
        BaseWebView webView = new BaseWebView(activity);
        setupDefaultWebSettings(webView.getSettings());
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.addJavascriptInterface(new WebMessageBridge(activity), WebMessageBridge.NAME);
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
