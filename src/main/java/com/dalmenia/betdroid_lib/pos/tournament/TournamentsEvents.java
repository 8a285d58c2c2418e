/*
 * Holds a title, a count and a hidden flag for a block of events, and copies them to and from an
 * AbstractParcel.
 */
package com.dalmenia.betdroid_lib.pos.tournament;

import com.dalmenia.betdroid_lib.content_description.AbstractParcel;

public class TournamentsEvents {

    private int count;
    private boolean hidden;
    private String title;

    public TournamentsEvents() {
        super();
    }

    public int getCount() {
        return count;
    }

    public String getTitle() { return title; }

    public boolean isHidden() {
        return hidden;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void writeToAbstractParcel(AbstractParcel dest) {
        dest.writeString(title);
        dest.writeInt(count);
        dest.writeBoolean(hidden);
    }

    /**
     * Reads title, count and hidden in the same order writeToAbstractParcel writes them, so any
     * change to one side must be made to the other.
     */
    public TournamentsEvents(AbstractParcel source) {
        title = source.readString();
        count = source.readInt();
        hidden = source.readBoolean();
    }

}
