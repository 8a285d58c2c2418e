package com.dalmenia.betdroid_lib.prefs;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.prefs.helper.AbstractPrefsActivityHelper;
import com.dalmenia.betdroid_lib.prefs.helper.EarlyPayoutHelpHelper;
import com.dalmenia.betdroid_lib.prefs.helper.GeneralHelpHelper;

/**
 * Makes the helper that fills a PrefsSubActivity, by the name the activity was started with.
 */
public class PrefsActivityHelperFactory {

    private static final PrefsActivityHelperFactory INSTANCE = new PrefsActivityHelperFactory();

    public static PrefsActivityHelperFactory getInstance() {
        return INSTANCE;
    }

    /**
     * A new helper for each screen, or null for an unknown name.
     */
    public AbstractPrefsActivityHelper getHelper(String name) {
        if ("settings_general_help_helper".equals(name)) {
            return new GeneralHelpHelper();
        }
        if ("settings_responsable_gaming_helper".equals(name)) {
            return new GeneralHelpHelper(R.xml.settings_responsible_gaming);
        }
        if ("earlypayout_settings_help_helper".equals(name)) {
            return new EarlyPayoutHelpHelper();
        }
        return null;
    }
}
