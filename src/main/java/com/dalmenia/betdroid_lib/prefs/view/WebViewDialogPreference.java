/*
 * A dialog preference whose body is a web view that loads the portal's general-terms help URL,
 * with a progress view shown until the page finishes. onCreateDialogView inflates the layout and
 * configures the web view through the application's browser controller. A custom client hides the
 * progress view and shows the web view in onPageFinished. For the key preferencescreen_help_gtac
 * the method also reports a tracking event. Any exception during setup is logged and the inflated
 * view is still returned, so the dialog opens anyway. The builder's title is cleared.
 */
package com.dalmenia.betdroid_lib.prefs.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppUrls;
import com.dalmenia.betdroid_lib.tracking.Tracker;
import com.dalmenia.betdroid_lib.web.BaseWebViewClient;
import com.dalmenia.betdroid_lib.web.chromeclient.BaseWebChromeClient;
import com.dalmenia.betdroid_lib.web.chromeclient.ExternalWindowWebChromeClient;

import logging.LogUtil;

public class WebViewDialogPreference extends DialogPreference {
    /**
     * Kept as a field so the web view client callback can find the progress view inside it.
     */
    private View mDialogView;

    public WebViewDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewDialogPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View onCreateDialogView() {
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_help_webview, null);

        //Load html help pages
        try {
            // The casts require getContext() to be an Activity and its application to be a
            // BetdroidApplication; otherwise the catch below logs the exception and the layout is
            // returned without web view setup.
            Activity context = (Activity) getContext();
            BetdroidApplication app = (BetdroidApplication) context.getApplication();

            WebView webView = mDialogView.findViewById(R.id.dialog_help_webview);
            app.getBrowserController().setupDefaultWebSettings(webView.getSettings());
            webView.setWebViewClient(new BaseWebViewClient(context, false, false) {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Until the page finishes, the web view and the progress view keep the
                    // visibility the layout gave them.
                    mDialogView.findViewById(R.id.dialog_help_progres).setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
            });
            webView.setWebChromeClient(new ExternalWindowWebChromeClient(new BaseWebChromeClient()));
            webView.loadUrl(AppUrls.portal().getHelpGtac());
            // Only this key is tracked, while the page loaded above is the same for every key.
            if (getKey().equals("preferencescreen_help_gtac")) {
            	Tracker.handleHelpGeneralTermsConditionsPage();
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        return mDialogView;
    }

    @Override
    public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        // Removes the title that super.onPrepareDialogBuilder set from the preference attributes.
        builder.setTitle(null);
    }
}
