package com.dalmenia.betdroid_lib.ui.activity;

import android.webkit.WebChromeClient;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.web.chromeclient.ProgressWebChromeClient;

/**
 * Shows the web page of the extra "intent.extra.transferred.url" (a link from a portal page), with
 * a progress bar while it loads.
 */
public class CommonWebViewActivity extends AbstractWebViewActivity {

    public static final String EXTRA_URL = "intent.extra.transferred.url";

    @Override
    public String getURL() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        return new ProgressWebChromeClient(findViewById(R.id.progressBar));
    }
}
