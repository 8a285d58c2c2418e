package com.dalmenia.betdroid_lib.search;

import java.util.List;

/**
 * A sport with live events and the regions they are in.
 */
public class LiveData {

    private Sport sport;
    private List<Region> regions;

    public Sport getSport() {
        return sport;
    }

    public List<Region> getRegions() {
        return regions;
    }
}
