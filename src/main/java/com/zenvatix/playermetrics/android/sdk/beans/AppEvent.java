package com.zenvatix.playermetrics.android.sdk.beans;

/**
 * One event of the app that the player-metrics SDK posts, serialised by Gson: its name and when
 * it happened (milliseconds since the epoch).
 */
public class AppEvent {

    private final String name;
    private final long timestamp;

    public AppEvent(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
