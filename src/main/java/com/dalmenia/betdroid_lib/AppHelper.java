package com.dalmenia.betdroid_lib;

import android.app.Activity;
import android.preference.PreferenceActivity;

/**
 * App-wide helper set by the brand: which classes the brand uses.
 */
public abstract class AppHelper {

    private static AppHelper sInstance;

    public static AppHelper getInstance() {
        return sInstance;
    }

    public static void setInstance(AppHelper instance) {
        sInstance = instance;
    }

    /**
     * @return the brand's home activity
     */
    public abstract Class<? extends Activity> getHomeActivityClass();

    // Preference screens (issue 14): the one in front, while it is resumed.
    private PreferenceActivity mResumedPrefsActivity;

    public void onResumePrefsActivity(PreferenceActivity activity) {
        mResumedPrefsActivity = activity;
    }

    public void onPausePrefsActivity() {
        mResumedPrefsActivity = null;
    }

    /**
     * The app's activity in front, on which its dialogs show: the resumed preference screen, or
     * null.
     */
    public Activity getCurrentActivity() {
        return mResumedPrefsActivity;
    }
}
