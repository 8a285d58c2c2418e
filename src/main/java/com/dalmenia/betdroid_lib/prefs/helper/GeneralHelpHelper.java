package com.dalmenia.betdroid_lib.prefs.helper;

import android.preference.PreferenceActivity;

import com.dalmenia.betdroid_lib.R;

/**
 * Adds the help preferences (by default the general help: terms and early payout) below the
 * screen's help header.
 */
public class GeneralHelpHelper extends AbstractPrefsActivityHelper {

    private final int mPreferencesResId;

    public GeneralHelpHelper() {
        this(R.xml.settings_help);
    }

    public GeneralHelpHelper(int preferencesResId) {
        mPreferencesResId = preferencesResId;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(PreferenceActivity prefsActivity) {
        prefsActivity.addPreferencesFromResource(mPreferencesResId);
    }
}
