/*
 * Holds a list of events together with market templates grouped under integer keys. Either value
 * can be given by constructor or setter.
 */
package com.dalmenia.betdroid_lib.data.info;

import com.dalmenia.betdroid_lib.pos.MarketTemplate;
import com.dalmenia.betdroid_lib.search.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventsData {
    private Map<Integer, List<MarketTemplate>> marketTemplates;
    private List<Event> events;

    public EventsData() {
    }

    public List<Event> getEvents() {
        return events;
    }

    public Map<Integer, List<MarketTemplate>> getMarketTemplates() {
        return marketTemplates;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public void setMarketTemplates(Map<Integer, List<MarketTemplate>> marketTemplates) {
        this.marketTemplates = marketTemplates;
    }

    public EventsData(Map<Integer, List<MarketTemplate>> marketTemplates, List<Event> events) {
        this.marketTemplates = marketTemplates;
        this.events = events;
    }

    /**
     * Looks up the templates for one key and returns a new empty list when the key has no entry.
     * It needs the map to be set: after the no-argument constructor alone, the lookup throws
     * NullPointerException.
     */
    public List<MarketTemplate> getMarketTemplates(int bettingOfferId) {
        List<MarketTemplate> templates = marketTemplates.get(bettingOfferId);
        return templates == null ? new ArrayList<MarketTemplate>() : templates;
    }
}
