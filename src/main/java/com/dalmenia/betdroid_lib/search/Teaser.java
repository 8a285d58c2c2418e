package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.content_description.AbstractParcel;

/**
 * A teaser of one event: its title from sitecore and, once the page has loaded it, the event.
 */
public class Teaser {

    private Long eventId;
    private String title;
    private transient Event event;

    public Teaser(AbstractParcel source) {
        eventId = source.readLongObj();
        title = source.readString();
    }

    public Long getEventId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * @return the teased event, null until the page has found it
     */
    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void writeToAbstractParcel(AbstractParcel dest) {
        dest.writeLongObj(eventId);
        dest.writeString(title);
    }
}
