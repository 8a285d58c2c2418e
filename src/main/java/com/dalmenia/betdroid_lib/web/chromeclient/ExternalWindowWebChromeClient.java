package com.dalmenia.betdroid_lib.web.chromeclient;

import android.content.Context;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.util.SystemHelper;

/**
 * Chrome client that opens the page's new windows outside the web view: the first address a new
 * window loads goes to the app's deep links or the system's browser. Every other call goes to the
 * decorated client.
 */
public class ExternalWindowWebChromeClient extends WebChromeClientDecorator {

    public ExternalWindowWebChromeClient(WebChromeClient decoratedClient) {
        this.decoratedClient = decoratedClient;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        final Context context = view.getContext();
        WebView window = new WebView(context);
        window.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView window, String url) {
                SystemHelper.openDeepLinkUri(context, url, null);
                return true;
            }
        });
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(window);
        resultMsg.sendToTarget();
        return true;
    }
}
