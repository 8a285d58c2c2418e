package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.content_description.AbstractParcel;

/**
 * A teaser of one event.
 */
public class Teaser {

    private Long eventId;

    public Teaser(AbstractParcel source) {
        eventId = source.readLongObj();
    }

    public Long getEventId() {
        return eventId;
    }

    public void writeToAbstractParcel(AbstractParcel dest) {
        dest.writeLongObj(eventId);
    }
}
