/*
 * Every tag is "Betdroid-" plus the area name; Logger.i(Type.Web, msg) logs under "Betdroid-Web".
 * The Throwable overload uses the plain "Betdroid" tag.
 */
package com.dalmenia.betdroid_lib.util;

import android.util.Log;

/**
 * The app's log, over android.util.Log. Each message is tagged with its area.
 */
public class Logger {

    private static final String TAG = "Betdroid";

    public enum Type {
        Web, other, Autologin, TouchId, Initialization, Navigation
    }

    public static void i(Type type, String message) {
        Log.i(TAG + "-" + type.name(), message);
    }

    public static void e(Type type, String message) {
        Log.e(TAG + "-" + type.name(), message);
    }

    public static void e(String tag, String message) {
        // String.valueOf logs a null message as the text "null".
        Log.e(TAG + "-" + tag, String.valueOf(message));
    }

    public static void e(Throwable throwable) {
        // A throwable without a message logs "null" as its text, with the stack trace attached.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
