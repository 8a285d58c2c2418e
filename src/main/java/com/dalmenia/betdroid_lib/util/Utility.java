package com.dalmenia.betdroid_lib.util;

import android.app.AlertDialog;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.R;

/**
 * Helpers shared by the web pages and dialogs.
 */
public class Utility {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Tells the user that the page's certificate was refused. The callers have already cancelled
     * the request, so the dialog only informs.
     */
    public static void showSslErrorDialog(WebView view, SslError error) {
        String host = Uri.parse(error.getUrl()).getHost();
        String message = view.getContext().getString(R.string.ssl_error_message, host != null ? host : error.getUrl());
        new AlertDialog.Builder(view.getContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * @return the whole days passed since the given time (milliseconds since the epoch)
     */
    public static int getNumberOfDays(long time) {
        return (int) ((System.currentTimeMillis() - time) / DAY_MILLIS);
    }
}
