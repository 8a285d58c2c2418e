package com.dalmenia.betdroid_lib.web.chromeclient;

import android.webkit.WebChromeClient;

/**
 * The app's base chrome client; the platform's behaviour as it is.
 */
public class BaseWebChromeClient extends WebChromeClient {
}
