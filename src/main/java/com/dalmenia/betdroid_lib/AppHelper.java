package com.dalmenia.betdroid_lib;

import android.app.Activity;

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
}
