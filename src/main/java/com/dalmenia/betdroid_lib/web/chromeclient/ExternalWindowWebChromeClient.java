package com.dalmenia.betdroid_lib.web.chromeclient;

import android.webkit.WebChromeClient;

/**
 * Chrome client that hands every call to the client it decorates, in its smallest form: the
 * portal/web part adds its handling of new windows.
 */
public class ExternalWindowWebChromeClient extends WebChromeClientDecorator {

    public ExternalWindowWebChromeClient(WebChromeClient decoratedClient) {
        this.decoratedClient = decoratedClient;
    }
}
