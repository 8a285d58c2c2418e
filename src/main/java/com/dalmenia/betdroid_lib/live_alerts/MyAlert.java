package com.dalmenia.betdroid_lib.live_alerts;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the user's alert subscriptions: a sport, league or event (its type is the level key
 * "sportid", "leagueid" or "eventid") with its name and the id of the item above it. An event
 * also holds the kinds of live alerts it sends. Two alerts are equal when type and id are.
 */
public class MyAlert {

    private String type;
    private long id;
    private String name;
    private Long parentId;
    private List<LiveAlert> liveAlerts;

    public MyAlert(String type, long id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The id of the sport or league above this one, null at the top.
     */
    public Long getParentId() {
        return parentId;
    }

    public List<LiveAlert> getLiveAlerts() {
        return liveAlerts == null ? new ArrayList<LiveAlert>() : liveAlerts;
    }

    public void setLiveAlerts(List<LiveAlert> liveAlerts) {
        this.liveAlerts = liveAlerts;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MyAlert && ((MyAlert) o).id == id && ((MyAlert) o).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + Long.hashCode(id);
    }
}
