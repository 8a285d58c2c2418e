package com.dalmenia.betdroid_lib.util;

import java.util.Locale;

/**
 * The language the app shows its content in.
 */
public class BwinLanguage {

    /**
     * @return the two-letter prefix of the current language, e.g. "en"
     */
    public static String getLanguagePrefix() {
        return Locale.getDefault().getLanguage();
    }
}
