/*
 * Wraps another WebChromeClient and sends each callback declared here straight to it, returning
 * its result unchanged. Subclasses override the callbacks they want to change, and can still call
 * through to the wrapped client for everything else. The public decoratedClient field must be set
 * before the WebView delivers any callback. It starts out null, so any callback that arrives
 * earlier throws NullPointerException.
 */
package com.dalmenia.betdroid_lib.web.chromeclient;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

public abstract class WebChromeClientDecorator extends WebChromeClient {

    /**
     * Set by the code that builds the decorator; there is no constructor argument, so setting it
     * is the caller's job. Replacing it while a page is loading changes the target of the
     * callbacks that follow.
     */
    public WebChromeClient decoratedClient;

    @Override
    public Bitmap getDefaultVideoPoster() {
        return decoratedClient.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return decoratedClient.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        decoratedClient.getVisitedHistory(callback);
    }

    @Override
    public void onCloseWindow(WebView window) {
        decoratedClient.onCloseWindow(window);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        decoratedClient.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return decoratedClient.onConsoleMessage(consoleMessage);
    }

    /**
     * Returning the wrapped client's answer also leaves resultMsg to that client, which must send
     * it if it opens a window.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return decoratedClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota,
            WebStorage.QuotaUpdater quotaUpdater) {
        decoratedClient.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        decoratedClient.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        decoratedClient.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        decoratedClient.onHideCustomView();
    }

    /**
     * A true result means the wrapped client handles the dialog and must confirm or cancel the
     * JsResult. False lets the WebView show its own dialog.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return decoratedClient.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return decoratedClient.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return decoratedClient.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return decoratedClient.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsTimeout() {
        return decoratedClient.onJsTimeout();
    }

    /**
     * TargetApi only quiets lint; the WebView itself calls this method only on platforms that have
     * PermissionRequest.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        decoratedClient.onPermissionRequest(request);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        decoratedClient.onPermissionRequestCanceled(request);
    }

    /**
     * Subclasses that track progress override this, then call super so the wrapped client still
     * sees each update.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        decoratedClient.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        decoratedClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        decoratedClient.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        decoratedClient.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        decoratedClient.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onRequestFocus(WebView view) {
        decoratedClient.onRequestFocus(view);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        decoratedClient.onShowCustomView(view, callback);
    }

    /**
     * Deprecated form with an orientation. It is forwarded separately from the two-argument
     * overload, so each form reaches the matching method of the wrapped client.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        decoratedClient.onShowCustomView(view, requestedOrientation, callback);
    }

    /**
     * The wrapped client must invoke filePathCallback when it returns true. Otherwise the WebView
     * blocks later file chooser requests.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return decoratedClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

}
