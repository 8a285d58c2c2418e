/*
 * Shows a web page in a WebView for a register, password, logged-in or post-login flow chosen by
 * the "requestContent" extra and the session status, and turns app-scheme redirects into stored
 * credentials. onCreate sets the layout, builds the loading dialog and binds the views, so webView
 * and titleView exist before onStart calls configureWebView, which applies settings and calls
 * loadInitialUrl. The WebViewClient shows the dialog while a page loads and sends each navigation
 * through handleUrlLoading. A scheme URL carrying both a token and a user id stores credentials,
 * and finishWithStatus then closes the activity with a result chosen from the request and the
 * session.
 */
package com.pos.gvc.gvclibrary.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.pos.gvc.gvclibrary.BwinURLSchemeDataExtractor;

import session.Credentials;
import session.Session;
import session.SessionManager;

import res.Ids;
import res.Layouts;
import res.Strings;

import java.net.MalformedURLException;
import java.net.URL;

public class WebViewActivity extends Activity {

    public String requestContent;

    public WebView webView;

    public Dialog loadingDialog;

    public TextView titleView;
    public ImageButton closeButton;

    /**
     * Attached in initViews; it ties page loads to the loading dialog and intercepts navigation.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning true stops the WebView from loading the URL itself, so scheme URLs never
            // reach the page, while any other URL returns false and loads normally.
            return handleUrlLoading(url);
        }

        @Override
        public void onPageStarted (final WebView view, String url, android.graphics.Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            setProgressVisible(true);
        }

        @Override
        public void onPageFinished (final WebView view, String url) {
            super.onPageFinished(view, url);
            setProgressVisible(false);
        }

        @Override
        public void onReceivedSslError (final WebView view, SslErrorHandler handler, android.net.http.SslError error) {
            // Loading is stopped, the super call runs, and a dialog names the host; any exception
            // is printed so that it is not thrown out of the callback.
            try {
                view.stopLoading();
                super.onReceivedSslError(view, handler, error);
                showSslErrorDialog(view, error);
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }

        // Returns null when the error URL cannot be parsed, which showSslErrorDialog treats as a
        // signal to show the raw URL.
        public String getHostFromError(android.net.http.SslError error) {
            String hostname = null;
            try {
                URL url = new URL(error.getUrl());
                hostname = url.getHost();
            } catch (MalformedURLException e) {
                // not a valid URL, no host to show
            }
            return hostname;
        }

        public void showSslErrorDialog(final WebView view, android.net.http.SslError error) {
            Resources resources = view.getContext().getResources();
            String message = resources.getString(Strings.sslErrorMessage);

            String hostname = getHostFromError(error);

            if(hostname == null)
                hostname = error.getUrl();

            // The message resource holds the placeholder "-*host_name*-"; it is replaced with the
            // parsed host, or with the whole URL when parsing failed.
            message = message.replace("-*host_name*-", hostname);
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            // A null listener means the OK button only dismisses the dialog.
            builder.setPositiveButton(Strings.ok, null);
            builder.setMessage(message);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity);
        initDialog();
        initViews();
    }

    /**
     * The intent is read on every start, so requestContent is set before configureWebView uses it
     * to pick the page. A start that finds a page already loaded keeps it.
     */
    @Override
    public void onStart() {
        super.onStart();

        // The field is overwritten only when the extra is present, so a start without it keeps the
        // earlier value.
        if (getIntent().hasExtra("requestContent")) {
            requestContent = getIntent().getStringExtra("requestContent");
        }

        if (getIntent().hasExtra("titleContent")) {
            getIntent().getStringExtra("titleContent");
        }

        if (getIntent().hasExtra("urlContent")) {
            getIntent().getStringExtra("urlContent");
        }

        // If loadInitialUrl picks no URL, getUrl stays null and the next start configures and
        // tries again.
        if (webView.getUrl() == null) {
            configureWebView();
        }
    }

    public final boolean handleUrlLoading(String url) {
        if (url.startsWith("appscheme://") || url.startsWith("appschemeex://")) {
            if(!url.startsWith("appscheme://NoSso") && !url.startsWith("appschemeex://NoSso")) {
                String token = BwinURLSchemeDataExtractor.extractToken(url);
                String userId = BwinURLSchemeDataExtractor.extractUserId(url);
                if (token != null && userId != null) {
                    Toast.makeText(this, "SUCCESS", Toast.LENGTH_SHORT).show();
                    Credentials credentials = new Credentials(userId, token);
                    SessionManager.getInstance().storeCredentials(credentials);
                    finishWithStatus();
                } else {
                    Toast.makeText(this, "FAILURE", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The checks run in order: "password" gives 400, "register" gives 300, otherwise a session
     * status other than STATUS_NONE gives 100, and anything else gives 200. For example,
     * "post_login" with no session returns 200.
     */
    public final void finishWithStatus() {
        if(requestContent != null && requestContent.equals("password")) {
            finishWithResult(400);
        } else if(requestContent != null && requestContent.equals("register")) {
            finishWithResult(300);
        } else if(SessionManager.getInstance().getSession().status != Session.STATUS_NONE) {
            finishWithResult(100);
        } else {
            finishWithResult(200);
        }
    }

    public final void finishWithResult(int result) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("MESSAGE", result);
        // The result code is always 2000; callers tell outcomes apart by the "MESSAGE" extra.
        setResult(2000, returnIntent);
        // The dialog is dismissed so that it is not left showing while the activity finishes.
        setProgressVisible(false);
        finish();
    }

    /**
     * The dialog is shown or dismissed only when its state differs from the request, and the call
     * does nothing if initDialog has not created the dialog.
     */
    public final void setProgressVisible(boolean visible) {
        if(loadingDialog != null) {
            if(visible && !loadingDialog.isShowing())
                loadingDialog.show();
            if(!visible && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setGeolocationEnabled(true);

        // The URL is chosen and loaded here, before the cookie and database settings below are
        // applied.
        loadInitialUrl();
        // setAcceptThirdPartyCookies exists only from Lollipop (API 21), so older devices skip it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // The path is built under the app's own data directory from its package name.
        webView.getSettings().setDatabasePath("/data/data/" + getApplicationContext().getPackageName() + "/databases/");
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    }

    public final void initDialog() {
        // The null check makes repeated calls no-ops, so only one dialog is ever built.
        if(loadingDialog == null) {
            loadingDialog = new Dialog(this, android.R.style.Theme_Black);
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(Layouts.loading, null);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back can cancel the dialog, but a touch outside it cannot; the transparent
            // background leaves only the inflated loading layout visible.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingDialog.setContentView(dialogView);
        }
    }

    public final void initViews() {
        View header = findViewById(Ids.header);
        // The header takes the "header_color" extra and falls back to white when it is absent.
        header.setBackgroundColor(getIntent().getIntExtra("header_color", Color.WHITE));
        webView = findViewById(Ids.webView);
        titleView = findViewById(Ids.title);
        closeButton = findViewById(Ids.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This finishes without calling setResult, so the caller gets no "MESSAGE" extra.
                finish();
            }
        });
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
    }

    public final String getLoggedInUrl() {
        // The session manager is refreshed before the base URL is read. The suffix is appended
        // with no separator, so the base URL must already end where the path begins; the three
        // builders below follow the same pattern.
        SessionManager.getInstance().refresh();
        return SessionManager.getInstance().getBaseUrl() + "loggedin";
    }

    public final String getPostLoginUrl() {
        SessionManager.getInstance().refresh();
        return SessionManager.getInstance().getBaseUrl() + "postlogin";
    }

    public final String getRegisterUrl() {
        SessionManager.getInstance().refresh();
        return SessionManager.getInstance().getBaseUrl() + "register";
    }

    public final String getPasswordUrl() {
        SessionManager.getInstance().refresh();
        return SessionManager.getInstance().getBaseUrl() + "password";
    }

    public final void loadInitialUrl() {
        String url = null;

        // Register and password come first, then any active session loads the logged-in page ahead
        // of "post_login". With no request and no session, url stays null: nothing loads, the
        // title is not set and no dialog shows.
        if(requestContent != null && requestContent.equals("register")) {
            titleView.setText(getResources().getString(Strings.registerTitle));
            url = getRegisterUrl();
        } else if(requestContent != null && requestContent.equals("password")) {
            titleView.setText(getResources().getString(Strings.passwordTitle));
            url = getPasswordUrl();
        } else if(SessionManager.getInstance().getSession().status != Session.STATUS_NONE) {
            titleView.setText(getResources().getString(Strings.loginTitle));
            url = getLoggedInUrl();
        } else if(requestContent != null && requestContent.equals("post_login")) {
            titleView.setText(getResources().getString(Strings.loginTitle));
            url = getPostLoginUrl();
        }

        if(url != null) {
            webView.loadUrl(url);
            setProgressVisible(true);
        }
    }
}
