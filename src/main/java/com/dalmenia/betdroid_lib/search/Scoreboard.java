package com.dalmenia.betdroid_lib.search;

/**
 * The live score of an event.
 */
public class Scoreboard {

    private String score;
    private boolean paused;

    /**
     * The score as shown, e.g. "1 - 0".
     */
    public String getScore() {
        return score;
    }

    /**
     * True while play is stopped (a break between periods).
     */
    public boolean isPaused() {
        return paused;
    }
}
