package com.dalmenia.betdroid_lib.nativeNetwork.model;

/**
 * A row of the pool results: an entry (showBottomLine marks the player's own) or, without an
 * entry, the count of further entries at a place.
 */
public class PoolResultsItem {

    private PoolResultsEntry entry;
    private boolean showBottomLine;
    private int place;
    private int moreCount;

    public PoolResultsItem(PoolResultsEntry entry, boolean showBottomLine) {
        this.entry = entry;
        this.showBottomLine = showBottomLine;
        this.place = entry.getPlace();
    }

    public PoolResultsItem(int place, int moreCount) {
        this.place = place;
        this.moreCount = moreCount;
    }

    public PoolResultsEntry getEntry() {
        return entry;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public int getPlace() {
        return place;
    }

    public int getMoreCount() {
        return moreCount;
    }
}
