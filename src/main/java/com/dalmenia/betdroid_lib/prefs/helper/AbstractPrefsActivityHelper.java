package com.dalmenia.betdroid_lib.prefs.helper;

import android.preference.PreferenceActivity;

/**
 * Fills a preference screen and follows its life cycle; the screen calls these from its own.
 */
public abstract class AbstractPrefsActivityHelper {

    public abstract void onCreate(PreferenceActivity prefsActivity);

    public void onPause(PreferenceActivity prefsActivity) {
    }

    public void onResume(PreferenceActivity prefsActivity) {
    }
}
