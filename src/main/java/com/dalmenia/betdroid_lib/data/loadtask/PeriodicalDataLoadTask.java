package com.dalmenia.betdroid_lib.data.loadtask;

/**
 * Loads a screen's data again and again while the screen is shown.
 */
public class PeriodicalDataLoadTask {

    /**
     * How a load ended.
     */
    public enum RequestResult {
        SUCCESS_CACHE
    }
}
