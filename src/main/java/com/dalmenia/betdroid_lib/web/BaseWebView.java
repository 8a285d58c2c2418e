package com.dalmenia.betdroid_lib.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view: the home pages get it from the BrowserController, the web activities from
 * their layout.
 */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops the page's media and animations while its screen is hidden.
     */
    public void pause() {
        onPause();
    }

    public void resume() {
        onResume();
    }
}
