package com.dalmenia.betdroid_lib.tracking;

import android.content.Context;

import com.dalmenia.betdroid_lib.util.Logger;

/**
 * Tag Manager events of the app. No tag container is part of the app, so each event goes to the
 * app's log.
 */
public class GTMTracker {

    /**
     * The rate-the-app dialog's events.
     */
    public enum RateTheApp {
        RateTheAppSubmit, RateTheAppDisLike, RateTheAppLike, RateTheAppClose, RateTheAppFbClose
    }

    private static GTMTracker sInstance;

    private GTMTracker() {
    }

    /**
     * One tracker for the app; the context is not kept.
     */
    public static synchronized GTMTracker getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GTMTracker();
        }
        return sInstance;
    }

    public void onRateTheAppEvent(RateTheApp event) {
        Logger.i(Logger.Type.other, "GTM event " + event.name());
    }
}
