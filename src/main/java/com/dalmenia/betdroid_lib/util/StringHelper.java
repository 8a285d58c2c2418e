package com.dalmenia.betdroid_lib.util;

import android.net.Uri;

/**
 * Small string and URL helpers.
 */
public class StringHelper {

    /**
     * @return true for null, empty or blank text
     */
    public static boolean isEmptyString(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * @return the first value of the query parameter whose name matches ignoring case, or null
     */
    public static String getQueryParameterIgnoreCase(Uri uri, String name) {
        for (String parameter : uri.getQueryParameterNames()) {
            if (parameter.equalsIgnoreCase(name)) {
                return uri.getQueryParameter(parameter);
            }
        }
        return null;
    }
}
