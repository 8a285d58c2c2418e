package com.dalmenia.betdroid_lib.search;

/**
 * An event of the sports offer: its id, name, start time and whether it is live.
 */
public class Event {

    private Long id;
    private String name;
    private long startDate;
    private boolean live;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the start time in milliseconds since the epoch
     */
    public long getStartDate() {
        return startDate;
    }

    public boolean isLive() {
        return live;
    }

    // The slider game's tutorial: whether play has begun, and the live score
    private boolean started;
    private Scoreboard scoreboard;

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
