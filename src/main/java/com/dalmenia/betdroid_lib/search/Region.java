package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.content_description.BetSearchContentType;

/**
 * A region (country) of a sport in the sports offer, with the number of its events.
 */
public class Region {

    private Long id;
    private String codeName;
    private String name;
    private int eventsCount;
    private BetSearchContentType contentType;
    private Long sportID;

    public Long getId() {
        return id;
    }

    /**
     * @return the short name (country code) shown on a region pill
     */
    public String getCodeName() {
        return codeName;
    }

    public String getName() {
        return name;
    }

    public int getEventsCount() {
        return eventsCount;
    }

    /**
     * @return the part of the offer (live, today, ...) the region was listed in
     */
    public BetSearchContentType getContentType() {
        return contentType;
    }

    public Long getSportID() {
        return sportID;
    }
}
