package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/**
 * In-app review settings: whether the review flow is used, and how many days must pass before it
 * is shown again.
 */
public class EnableInAppRating {

    private boolean enableInAppRating;
    private int inAppDynaconRatingCount;

    public boolean isEnableInAppRating() {
        return enableInAppRating;
    }

    public int getInAppDynaconRatingCount() {
        return inAppDynaconRatingCount;
    }
}
