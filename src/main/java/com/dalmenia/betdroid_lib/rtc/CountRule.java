package com.dalmenia.betdroid_lib.rtc;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

/**
 * A rule over a count that is kept across starts of the app (under its key).
 */
public abstract class CountRule extends Rule {

    int mCurrentValue;
    final int mTargetValue;

    public CountRule(String key, int targetValue) {
        super(key);
        mTargetValue = targetValue;
        mCurrentValue = Communicator.prefs().getInt("rtc_count_" + key, 0);
    }

    public void increment(HomeActivity activity) {
        mCurrentValue++;
        Communicator.prefs().edit().putInt("rtc_count_" + mKey, mCurrentValue).apply();
        checkForUpdate(activity);
    }
}
