package com.dalmenia.betdroid_lib.search;

/**
 * A sports event of the offer.
 */
public class Event {

    private Long id;
    private boolean live;
    private boolean started;
    private Scoreboard scoreboard;

    public Long getId() {
        return id;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * The live score, null when the event has none.
     */
    public Scoreboard getScoreboard() {
        return scoreboard;
    }
}
