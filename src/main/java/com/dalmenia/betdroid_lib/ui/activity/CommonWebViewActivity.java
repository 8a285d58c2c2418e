package com.dalmenia.betdroid_lib.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Smallest form (issue 12): shows the web page of the extra "intent.extra.transferred.url".
 */
public class CommonWebViewActivity extends Activity {

    public static final String EXTRA_URL = "intent.extra.transferred.url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
