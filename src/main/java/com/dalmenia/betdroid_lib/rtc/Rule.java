package com.dalmenia.betdroid_lib.rtc;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * One condition of a communicator's tutorial. The tutorial shows once all of its rules have
 * happened.
 */
public abstract class Rule {

    final String mKey;
    /** Set by the communicator that holds the rule. */
    Communicator mCommunicator;

    public Rule(String key) {
        mKey = key;
    }

    public abstract boolean happened(HomeActivity activity);

    /**
     * What the rule depends on has changed: the communicator checks its rules again.
     */
    public void checkForUpdate(HomeActivity activity) {
        mCommunicator.checkRules(activity);
    }
}
