/*
 * Wraps one Event as an Info, with a flag marking partial data that the one-argument constructor
 * sets to false.
 */
package com.dalmenia.betdroid_lib.data.info;

import com.dalmenia.betdroid_lib.search.Event;

public class EventInfo extends Info {

	private Event event;

	public final boolean isPartialData;

	public Event getEvent() {
		return event;
	}

	public EventInfo(Event event) {
		this.event = event;
		this.isPartialData = false;
	}

    public EventInfo(Event event, boolean isPartialData) {
	    this.event = event;
	    this.isPartialData = isPartialData;
    }
}
