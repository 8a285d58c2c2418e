package com.dalmenia.betdroid_lib.util;

import android.content.Context;

/**
 * Reads texts in the app's current language.
 */
public class LocaleHelper {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
