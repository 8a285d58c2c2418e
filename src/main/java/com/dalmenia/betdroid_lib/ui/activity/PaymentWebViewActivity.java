/*
 * Shows the cashier portal page in a full-screen web view. Callers build the launch intent with
 * buildStartIntent, and onCreate reads its two extras back to pick the page and fill the URL
 * template.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

/**
 * The cashier's payment page (deposit or withdrawal) in a web view. Leaving it gives the caller
 * its activity result.
 */
public class PaymentWebViewActivity extends AbstractActivity {

    /** Where in the app the payment page was opened from. */
    public enum PaymentCallPlace {
        ACCOUNT_INFO
    }

    private static final String EXTRA_CALL_PLACE = "payment_call_place";
    private static final String EXTRA_WITHDRAWAL = "payment_withdrawal";

    /**
     * Stores the call place by its enum name, so callPlace must not be null; that name is what
     * ends up in the URL.
     */
    public static Intent buildStartIntent(Context context, PaymentCallPlace callPlace, boolean withdrawal) {
        return new Intent(context, PaymentWebViewActivity.class)
                .putExtra(EXTRA_CALL_PLACE, callPlace.name())
                .putExtra(EXTRA_WITHDRAWAL, withdrawal);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        getBetdroidApplication().getBrowserController().setupDefaultWebSettings(webView.getSettings());
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // A missing withdrawal extra reads as false, so the page defaults to deposit.
        String type = getIntent().getBooleanExtra(EXTRA_WITHDRAWAL, false) ? "withdrawal" : "deposit";
        // The portal's cashier template is filled with the type first and the call place second,
        // e.g. "withdrawal" then "ACCOUNT_INFO".
        webView.loadUrl(String.format(AppConfig.instance().getPortalUrl("cashier"), type,
                getIntent().getStringExtra(EXTRA_CALL_PLACE)));
    }
}
