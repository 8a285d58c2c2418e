/*
 * Single shared holder: every call to instance() returns the same manager, so all callers see one
 * LiveAlertsProvider and its stored alerts.
 */
package com.dalmenia.betdroid_lib.live_alerts;

/**
 * Holds the app's live-alerts data.
 */
public class LiveAlertsManager {

    private static final LiveAlertsManager INSTANCE = new LiveAlertsManager();

    private final LiveAlertsProvider mAlertsProvider = new LiveAlertsProvider();

    public static LiveAlertsManager instance() {
        return INSTANCE;
    }

    public LiveAlertsProvider getAlertsProvider() {
        return mAlertsProvider;
    }
}
