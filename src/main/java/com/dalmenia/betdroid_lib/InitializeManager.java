package com.dalmenia.betdroid_lib;

/**
 * Runs the app's background start-up.
 */
public class InitializeManager {

    private static InitializeManager sInstance;

    public static InitializeManager getInstance() {
        return sInstance;
    }

    public static void setInstance(InitializeManager instance) {
        sInstance = instance;
    }

    /**
     * Starts the background start-up.
     */
    public void start(BetdroidApplication application) {
    }
}
