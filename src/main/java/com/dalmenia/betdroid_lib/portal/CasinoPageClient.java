/*
 * Web view client for casino pages. It recognises the URL that signals a return to the lobby, and
 * it routes load and certificate errors to an error page.
 */
package com.dalmenia.betdroid_lib.portal;

import android.app.Activity;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.web.BaseWebViewClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CasinoPageClient extends BaseWebViewClient {
    private static final String REGEX_BACK_TO_LOBBY = "\\p{Graph}+\\bbacktoapp";

    public CasinoPageClient(Activity activity) {
        super(activity, false, false);
    }

    public final boolean backToLobby(String url) {
        final Pattern pattern = Pattern.compile(REGEX_BACK_TO_LOBBY, Pattern.CASE_INSENSITIVE);
        final Matcher matcher = pattern.matcher(url);
        return matcher.matches();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Only this older error callback builds a message from the failing URL, the code and the
        // description. The request-based variants below only delegate to the base class.
        showErrorPage(view, String.format("Error occurred during loading URL: %s \n Error code: %d \n Description: %s", failingUrl, errorCode, description));
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (EnvironmentManager.isProductionEnvironment()) {
            handler.cancel();
            showErrorPage(view, error.toString());
        } else {
            handler.proceed();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    private void showErrorPage(WebView view, String message) {
    }
}
