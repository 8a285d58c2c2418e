package com.dalmenia.betdroid_lib;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide flags of the app's state, set by its screens.
 */
public class AppState {

    /** Whether a screen of the app is in front. */
    public static final AtomicBoolean applicationAlive = new AtomicBoolean(false);

    /** Whether one of the app's activities is resumed. */
    public static final AtomicBoolean appHasActiveActivity = new AtomicBoolean(false);
}
