package com.dalmenia.betdroid_lib.search;

/**
 * A league of the sports offer with the number of its events on offer.
 */
public class League {

    private Long id;
    private String name;
    private int eventsCount;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getEventsCount() {
        return eventsCount;
    }

    public boolean isContainEvents() {
        return eventsCount > 0;
    }
}
