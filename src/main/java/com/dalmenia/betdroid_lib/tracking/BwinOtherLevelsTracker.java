package com.dalmenia.betdroid_lib.tracking;

/**
 * The "other levels" tracker's settings: where its events go.
 */
public class BwinOtherLevelsTracker {

    /** The end point URL the events are posted to; set from the stored end point at start. */
    public static String internalOlEndPoint;
}
