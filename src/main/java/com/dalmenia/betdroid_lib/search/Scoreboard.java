package com.dalmenia.betdroid_lib.search;

/**
 * The live score of an event.
 */
public class Scoreboard {

    private boolean paused;

    /**
     * True while play is stopped (a break between periods).
     */
    public boolean isPaused() {
        return paused;
    }
}
