package com.dalmenia.betdroid_lib.web;

import android.app.Activity;
import android.webkit.WebViewClient;

/**
 * The app's base web view client, in its smallest form: it keeps the activity it serves. The
 * portal/web part gives it its URL rules.
 */
public class BaseWebViewClient extends WebViewClient {

    protected final Activity mActivity;

    public BaseWebViewClient(Activity activity) {
        this(activity, false, false);
    }

    /**
     * The two options are the portal/web part's to define; every caller passes false.
     */
    public BaseWebViewClient(Activity activity, boolean flag1, boolean flag2) {
        mActivity = activity;
    }
}
