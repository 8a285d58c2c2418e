package com.dalmenia.betdroid_lib.web;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.BwinConstants;
import com.dalmenia.betdroid_lib.portal.Portal;
import com.dalmenia.betdroid_lib.util.SystemHelper;

/**
 * The app's base web view client. It keeps the activity it serves, hands the app's own scheme
 * (bwin://, bwinex://) to {@link #onInterceptBwinUriScheme} and asks
 * {@link #onShouldOverrideUrlLoading} about every other link.
 */
public class BaseWebViewClient extends WebViewClient {

    protected final Activity mActivity;

    public BaseWebViewClient(Activity activity) {
        this(activity, false, false);
    }

    /**
     * The two options have no use left in the app; every caller passes false.
     */
    public BaseWebViewClient(Activity activity, boolean flag1, boolean flag2) {
        mActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Portal.buildNormalizedSchemeUri(url);
        if (isBwinUriScheme(uri)) {
            onInterceptBwinUriScheme(view, uri);
            return true;
        }
        return onShouldOverrideUrlLoading(view, uri, url);
    }

    /**
     * A link with the app's own scheme: by default a deep link into the app.
     */
    public void onInterceptBwinUriScheme(WebView view, Uri uri) {
        SystemHelper.openDeepLinkUri(mActivity, uri.toString(), null);
    }

    /**
     * @return true when the link was handled and the web view must not load it
     */
    public boolean onShouldOverrideUrlLoading(WebView view, Uri uri, String url) {
        return false;
    }

    private static boolean isBwinUriScheme(Uri uri) {
        String scheme = uri.getScheme();
        return BwinConstants.VENDOR_NAME.equals(scheme) || BwinConstants.VENDOR_TRACKING_PROTOCOL.equals(scheme);
    }
}
