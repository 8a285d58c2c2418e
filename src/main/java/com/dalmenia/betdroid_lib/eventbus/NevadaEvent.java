package com.dalmenia.betdroid_lib.eventbus;

/**
 * Event that the Nevada screens send to the home activity.
 */
public class NevadaEvent {

    public enum EventType {
        POST_LOGIN
    }

    private final EventType eventType;

    public NevadaEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }
}
